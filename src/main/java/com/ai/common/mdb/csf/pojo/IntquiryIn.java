/*
 * Serializable input of the monthly rent query: region, bill day, enquiry mode, charge type, a
 * reserved int and an array of CGetUserInfoPara bundles. It holds values only; no field is
 * checked, and the array is null until set.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * @Description: 月租接口调用类
 */
public class IntquiryIn implements Serializable {

	private static final long serialVersionUID = -4525962678219812119L;

	private int regionCode;

	private int billDay;

	private int enquiryMode;

	private int chargeType;

	private int reserved;

	/**
	 * The setter keeps the caller's array reference, so the array and its elements are shared with
	 * the caller rather than copied.
	 */
	private CGetUserInfoPara[] listInUserInfoPara;

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public int getBillDay() {
		return billDay;
	}

	public void setBillDay(int billDay) {
		this.billDay = billDay;
	}

	public int getReserved() {
		return reserved;
	}

	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

	public CGetUserInfoPara[] getListInUserInfoPara() {
		return listInUserInfoPara;
	}

	public void setListInUserInfoPara(CGetUserInfoPara[] listInUserInfoPara) {
		this.listInUserInfoPara = listInUserInfoPara;
	}

	public int getChargeType() {
		return chargeType;
	}

	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}

	public int getEnquiryMode() {
		return enquiryMode;
	}

	public void setEnquiryMode(int enquiryMode) {
		this.enquiryMode = enquiryMode;
	}

}
