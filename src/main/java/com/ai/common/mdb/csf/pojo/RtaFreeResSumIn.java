/*
 * Request for the real-time traffic item summary, identified by user, region and source, with a
 * flag choosing between query and deduct behaviour. Unset fields default to 0.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 取实时流量账目接口-请求
 */
public class RtaFreeResSumIn implements Serializable {
	private static final long serialVersionUID = 1938918326221806350L;

	// 用户实例ID
	private long userId;

	// 区域编码
	private int regionCode;

	// 查询标志 (1－仅查询，2－查询扣减)
	private int queryFlag;

	// 系统来源：具体取值见MDB_SOURCE_DEF
	private int source;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public int getQueryFlag() {
		return queryFlag;
	}

	/**
	 * The setter accepts any int; values outside the documented flags are passed on unchanged.
	 */
	public void setQueryFlag(int queryFlag) {
		this.queryFlag = queryFlag;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

}
