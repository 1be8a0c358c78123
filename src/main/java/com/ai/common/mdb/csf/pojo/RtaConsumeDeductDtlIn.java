/*
 * Request for real-time consumption deduction details, identified by user, region and source.
 * Unset fields default to 0.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 取实时消费抵扣信息接口-请求
 */
public class RtaConsumeDeductDtlIn implements Serializable
{
	private static final long serialVersionUID = 6409685089692052374L;

	// 用户实例ID
	private long userId;

	// 区域编码
	private int regionCode;

	// 系统来源：具体取值见MDB_SOURCE_DEF
	private int source;
	
	/**
	 * The getters are grouped before the setters, but the properties match those of the other
	 * request holders.
	 */
	public long getUserId() {
		return userId;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public int getSource() {
		return source;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public void setSource(int source) {
		this.source = source;
	}
}
