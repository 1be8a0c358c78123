/*
 * Serializable request for a user's itemised accumulation query. It carries user id, start date,
 * region code and source through plain getters and setters. The fixed serialVersionUID keeps its
 * serialised form stable across builds.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 明细定位客户化指标消费累计查询-请求
 */
public class ItemAddupDtlIn implements Serializable
{
	private static final long serialVersionUID = 2870786357232352295L;

	// 用户实例ID
	private long userId;

	// 开始时间：yyyyMMdd
	private long startDate;

	// 区域编码
	private int regionCode;

	// 系统来源：具体取值见MDB_SOURCE_DEF
	private int source;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}
}
