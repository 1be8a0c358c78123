/*
 * Parameters for the real-time daily bill pre-tax discount query, with the same user, region and
 * source shape as the daily bill request. Unset fields default to 0.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 调用接口参数
 */
public class RtaEmendDayBillTaxIn implements Serializable {

	private static final long serialVersionUID = 8198357214341242274L;

	private long userId;
	private int regionCode;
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
	public int getSource() {
		return source;
	}
	/**
	 * Stores the value unchecked.
	 */
	public void setSource(int source) {
		this.source = source;
	}
}
