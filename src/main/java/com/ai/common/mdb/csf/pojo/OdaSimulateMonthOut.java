/*
 * Response of the fee and bill simulation, returning four arrays: function-product fees, discount
 * or tax fees, bill lines and discount lines. Any array left unset stays null.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBDiscountDtl;
import com.ai.common.mdb.vo.MDBFeeDtl;

import java.io.Serializable;

/**
 * 单次产品费用/账单预产生接口
 */
public class OdaSimulateMonthOut implements Serializable 
{
	private static final long serialVersionUID = -5525962678219812119L;
	/**
	 * funcFeeDtl and promFeeDtl share the type MDBFeeDtl, so only the field used tells the two
	 * kinds of fee apart.
	 */
	private MDBFeeDtl[] funcFeeDtl; // 功能产品费用
	private MDBFeeDtl[] promFeeDtl; // 优惠/税费
	private MDBBillDtl[] billDtl; // 账单明细
	private MDBDiscountDtl[] discountDtl; // 优惠明细

	public MDBFeeDtl[] getFuncFeeDtl() {
		return funcFeeDtl;
	}

	public void setFuncFeeDtl(MDBFeeDtl[] funcFeeDtl) {
		this.funcFeeDtl = funcFeeDtl;
	}

	public MDBFeeDtl[] getPromFeeDtl() {
		return promFeeDtl;
	}

	public void setPromFeeDtl(MDBFeeDtl[] promFeeDtl) {
		this.promFeeDtl = promFeeDtl;
	}

	public MDBBillDtl[] getBillDtl() {
		return billDtl;
	}

	public void setBillDtl(MDBBillDtl[] billDtl) {
		this.billDtl = billDtl;
	}

	public MDBDiscountDtl[] getDiscountDtl() {
		return discountDtl;
	}

	public void setDiscountDtl(MDBDiscountDtl[] discountDtl) {
		this.discountDtl = discountDtl;
	}
}
