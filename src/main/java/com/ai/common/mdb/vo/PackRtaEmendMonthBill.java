package com.ai.common.mdb.vo;

/**
 * real time emend month result pack
 */
public class PackRtaEmendMonthBill {
	/**
	 * Holds three parts: detail, item and info. All start null and arrays are kept by reference.
	 */
	private MDBEmendDtl[] emendDtl = null;
	private MDBItemDtl[] itemDtl = null;
	private MDBEmendInfo emendInfo = null;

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

}
