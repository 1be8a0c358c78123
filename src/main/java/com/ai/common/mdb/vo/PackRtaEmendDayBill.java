package com.ai.common.mdb.vo;

/**
 * real time emend day result pack
 */
public class PackRtaEmendDayBill {
	/**
	 * All parts start null, and a getter returns null for any part never set, so callers must
	 * check before iterating.
	 */
	private MDBEmendDtl[] emendDtl = null;
	private MDBItemDtl[] itemDtl = null;
	private MDBEmendInfo emendInfo = null;
	private MDBEmendGroup[] emendGroup=null;
	/**
	 * emendInfoVer2 is kept apart from emendInfo; setting one leaves the other unchanged.
	 */
	private MDBEmendInfoVer2 emendInfoVer2 = null;
	private MDBEmendOther[] emendOther=null;

	/**
	 * Arrays are handed out and stored by reference, with no copy on get or set.
	 */
	public MDBEmendDtl[] getEmendDtl() {
		return emendDtl;
	}

	public MDBEmendInfo getEmendInfo() {
		return emendInfo;
	}

	public MDBItemDtl[] getItemDtl() {
		return itemDtl;
	}

	/**
	 * @param itemDtl
	 *            the itemDtl to set
	 */
	public void setItemDtl(MDBItemDtl[] itemDtl) {
		this.itemDtl = itemDtl;
	}

	/**
	 * @param emendInfo
	 *            the emendInfo to set
	 */
	public void setEmendInfo(MDBEmendInfo emendInfo) {
		this.emendInfo = emendInfo;
	}

	/**
	 * @param emendDtl
	 *            the emendDtl to set
	 */
	public void setEmendDtl(MDBEmendDtl[] emendDtl) {
		this.emendDtl = emendDtl;
	}

	/**
	 * @return the emendInfoVer2
	 */
	public MDBEmendInfoVer2 getEmendInfoVer2() {
		return emendInfoVer2;
	}

	/**
	 * @param emendInfoVer2
	 *            the emendInfoVer2 to set
	 */
	public void setEmendInfoVer2(MDBEmendInfoVer2 emendInfoVer2) {
		this.emendInfoVer2 = emendInfoVer2;
	}

	/**
	 * @return the emendGroup
	 */
	public MDBEmendGroup[] getEmendGroup() {
		return emendGroup;
	}

	/**
	 * @param emendGroup the emendGroup to set
	 */
	public void setEmendGroup(MDBEmendGroup[] emendGroup) {
		this.emendGroup = emendGroup;
	}

	/**
	 * @return the emendOther
	 */
	public MDBEmendOther[] getEmendOther() {
		return emendOther;
	}

	/**
	 * @param emendOther the emendOther to set
	 */
	public void setEmendOther(MDBEmendOther[] emendOther) {
		this.emendOther = emendOther;
	}
}
