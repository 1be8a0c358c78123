/*
 * Parameters for the real-time monthly bill query: user, bill month, region and source. It differs
 * from the daily request only by adding billMonth, which is stored with no format or range check.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 调用接口参数
 */
public class RtaEmendMonthBillIn implements Serializable {

	private static final long serialVersionUID = 4021208088356582167L;

	private long userId;
	private int billMonth;
	private int regionCode;
	private int source;
	
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public int getBillMonth() {
		return billMonth;
	}
	/**
	 * An unset billMonth stays 0.
	 */
	public void setBillMonth(int billMonth) {
		this.billMonth = billMonth;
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
