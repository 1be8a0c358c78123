/*
 * Response carrying pre-tax discount fees of the daily bill as an array of MDBEmendTax.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBEmendTax;

import java.io.Serializable;

/**
 * 取实时日清单优惠税前费用接口-响应
 */
public class RtaEmendDayBillTaxOut implements Serializable 
{	
	private static final long serialVersionUID = -4811361553525591112L;

	/**
	 * 账单信息
	 */
	private MDBEmendTax[] emendtax;

	public MDBEmendTax[] getEmendtax() {
		return emendtax;
	}

	/**
	 * Keeps the given array reference as-is.
	 */
	public void setEmendtax(MDBEmendTax[] emendtax) {
		this.emendtax = emendtax;
	}	
}
