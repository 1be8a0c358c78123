/*
 * Request for real-time traffic item details, narrowed by user, product and a start date. The date
 * is kept as a plain long number in the yyyyMMdd layout the field comment describes, and it is
 * never parsed or validated here.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 取实时流量账目详情接口-请求
 */
public class RtaFreeResDtlIn implements Serializable
{
	/**
	 * Fixed serial version; altering it breaks deserialization of previously written instances.
	 */
	private static final long serialVersionUID = -3930630594950749175L;

	// 用户实例ID
	private long userId;

	// 产品ID
	private int prodId;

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

	public int getProdId() {
		return prodId;
	}

	public void setProdId(int prodId) {
		this.prodId = prodId;
	}

	public long getStartDate() {
		return startDate;
	}

	/**
	 * Any long is accepted, including 0 and values that are not valid calendar dates.
	 */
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
