/*
 * Holds the four result arrays of a simulated month: two fee detail lists, bill details and
 * discount details. It is Serializable. Each field stays null until its setter runs, and getters
 * return the stored array reference, not a copy.
 */
package com.ai.common.mdb.vo;

import java.io.Serializable;

public class PackOdaSimulateMonth implements Serializable{
	private MDBFeeDtl[] funcFeeDtl;
	private MDBFeeDtl[] promFeeDtl;
	private MDBBillDtl[] billDtl;
	private MDBDiscountDtl[] discountDtl;
    public MDBBillDtl[] getBillDtl() {
        return billDtl;
    }
    public MDBDiscountDtl[] getDiscountDtl() {
    	return discountDtl;
    }
    public MDBFeeDtl[] getFuncFeeDtl() {
        return funcFeeDtl;
    }
    public MDBFeeDtl[] getPromFeeDtl() {
        return promFeeDtl;
    } 
    public void setPromFeeDtl(MDBFeeDtl[] promFeeDtl) {
        this.promFeeDtl = promFeeDtl;
    }
    public void setFuncFeeDtl(MDBFeeDtl[] funcFeeDtl) {
        this.funcFeeDtl = funcFeeDtl;
    }
    public void setDiscountDtl(MDBDiscountDtl[] discountDtl) {
        this.discountDtl = discountDtl;
    }
    public void setBillDtl(MDBBillDtl[] billDtl) {
        this.billDtl = billDtl;
    }
}
