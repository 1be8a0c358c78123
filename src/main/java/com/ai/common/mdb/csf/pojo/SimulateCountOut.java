/*
 * Serializable result holder for the simulated count, echoing the group code and carrying an error
 * code, a bill count and a CUserProdBill array.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

public class SimulateCountOut implements Serializable {

	private static final long serialVersionUID = -4525962678219812122L;

	private long groupId;  // 集团编码

	private int errorCode;
	
	/**
	 * Set independently of listUserProdBill, so nothing here keeps it equal to that array's
	 * length.
	 */
	private int billCount;  

	private int reserved; 
	
	private CUserProdBill[] listUserProdBill;

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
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

	public CUserProdBill[] getListUserProdBill() {
		return listUserProdBill;
	}

	public void setListUserProdBill(CUserProdBill[] listUserProdBill) {
		this.listUserProdBill = listUserProdBill;
	}

	/**
	 * Static accessor for the serialization constant only.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
