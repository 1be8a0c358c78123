/*
 * Serializable output of the monthly rent query: an error code, two counts, a reserved int and two
 * arrays of CUserProdBill lines. The counts are separate fields set on their own. userBillCount
 * and billCount are not derived from the array lengths here, so the two can differ if set that
 * way.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * @Description: 月租接口调用类
 */

public class IntquiryOut implements Serializable {

	private static final long serialVersionUID = -4525962678219812120L;

	/**
	 * Stored as received; this class gives no code a meaning.
	 */
	private int errorCode;

	private int userBillCount;

	private int billCount;

	private int reserved;

	private CUserProdBill[] listUserBill;

	private CUserProdBill[] listUserProdBill;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getUserBillCount() {
		return userBillCount;
	}

	public void setUserBillCount(int userBillCount) {
		this.userBillCount = userBillCount;
	}

	public int getBillCount() {
		return billCount;
	}

	public void setBillCount(int billCount) {
		this.billCount = billCount;
	}

	public int getReserved() {
		return reserved;
	}

	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

	public CUserProdBill[] getListUserBill() {
		return listUserBill;
	}

	public void setListUserBill(CUserProdBill[] listUserBill) {
		this.listUserBill = listUserBill;
	}

	/**
	 * Static accessor that returns the serialVersionUID constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public CUserProdBill[] getListUserProdBill() {
		return listUserProdBill;
	}

	public void setListUserProdBill(CUserProdBill[] listUserProdBill) {
		this.listUserProdBill = listUserProdBill;
	}

}
