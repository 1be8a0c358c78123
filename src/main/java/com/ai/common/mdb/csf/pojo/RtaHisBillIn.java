/*
 * Request for a historical bill query by user, with a cycle type, a flag choosing natural-month or
 * billing-month lookup, and region and source codes. All values are primitives that default to 0
 * and are stored without validation.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

public class RtaHisBillIn implements Serializable {
	
	private static final long serialVersionUID = 6579223988908705969L;

	// 用户实例ID
	private long userId;

	// 周期类型
	private int billType;

	// 1 表示按自然月查询，若是2时 表示按账月查询
	private int billDay;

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

	public int getBillType() {
		return billType;
	}

	public void setBillType(int billType) {
		this.billType = billType;
	}

	public int getBillDay() {
		return billDay;
	}

	/**
	 * Values other than 1 or 2 are accepted without complaint.
	 */
	public void setBillDay(int billDay) {
		this.billDay = billDay;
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
