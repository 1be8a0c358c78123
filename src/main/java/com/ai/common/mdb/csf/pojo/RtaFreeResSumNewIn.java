/*
 * Request for the newer traffic item summary query. It has the same fields as the older request,
 * but its query flag uses three documented values instead of two.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 取实时流量账目接口（新）-请求
 */
public class RtaFreeResSumNewIn implements Serializable
{
	private static final long serialVersionUID = -2270216761782285479L;

	// 用户实例ID
	private long userId;

	// 区域编码
	private int regionCode;

	// 查询标志 (1仅查询，2仅扣减，3再查询。)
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
	 * No check restricts the flag to the documented values, so 0 or others pass through unchanged.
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
