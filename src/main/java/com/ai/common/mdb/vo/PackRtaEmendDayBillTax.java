package com.ai.common.mdb.vo;

/**
 * real time emend day result pack tax
 */
public class PackRtaEmendDayBillTax {
	/**
	 * Null until setEmendtax is called; the array is kept by reference.
	 */
	private MDBEmendTax[] emendtax = null;

	public MDBEmendTax[] getEmendtax() {
		return emendtax;
	}

	public void setEmendtax(MDBEmendTax[] emendtax) {
		this.emendtax = emendtax;
	}
}
