/*
 * Serializable request holder for a group-level simulated count: a group code, a region code and a
 * bill day, plus arrays of CAceInGrpMemb, CAceUserShareRel and CGetUserInfoPara records. The
 * accessors only get and set, with no validation, and the arrays are held by reference.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

public class SimulateCountIn implements Serializable {

	
	private static final long serialVersionUID = -4525962678219812121L;

	private long groupId;  // 集团编码

	private int regionCode;

	private int billDay;  

	private int reserved;  

	/**
	 * Left null until set, and nothing here substitutes an empty array, so readers see null and
	 * empty as different cases.
	 */
	private CAceInGrpMemb[] listInGrpMemb;

	private CAceUserShareRel[] listUserShareRel;

	private CGetUserInfoPara[] listInUserInfoPara;

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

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

	public CAceInGrpMemb[] getListInGrpMemb() {
		return listInGrpMemb;
	}

	public void setListInGrpMemb(CAceInGrpMemb[] listInGrpMemb) {
		this.listInGrpMemb = listInGrpMemb;
	}

	public CAceUserShareRel[] getListUserShareRel() {
		return listUserShareRel;
	}

	public void setListUserShareRel(CAceUserShareRel[] listUserShareRel) {
		this.listUserShareRel = listUserShareRel;
	}

	public CGetUserInfoPara[] getListInUserInfoPara() {
		return listInUserInfoPara;
	}

	public void setListInUserInfoPara(CGetUserInfoPara[] listInUserInfoPara) {
		this.listInUserInfoPara = listInUserInfoPara;
	}

	/**
	 * Static accessor that only exposes the serialization constant; it plays no part in instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
