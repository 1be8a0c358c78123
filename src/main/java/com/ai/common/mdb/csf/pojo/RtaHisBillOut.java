/*
 * Serializable result holder carrying two arrays, MDBBillDtl and MDBFreeResSum, each read and
 * written through a plain getter and setter pair with no checks.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;

import java.io.Serializable;

public class RtaHisBillOut implements Serializable{
	
	private static final long serialVersionUID = 2371212819064012154L;
	private MDBBillDtl[] billDtl;
	private MDBFreeResSum[] freeResSum;
	
	/**
	 * @return billDtl
	 */
	public MDBBillDtl[] getBillDtl() {
		return billDtl;
	}
	/**
	 * @param billDtl  要设置的 billDtl
	 */
	public void setBillDtl(MDBBillDtl[] billDtl) {
		// Stores the array reference itself, not a copy, so later edits by the caller show through
		// getBillDtl.
		this.billDtl = billDtl;
	}
	/**
	 * @return freeResSum
	 */
	public MDBFreeResSum[] getFreeResSum() {
		return freeResSum;
	}
	/**
	 * @param freeResSum  要设置的 freeResSum
	 */
	public void setFreeResSum(MDBFreeResSum[] freeResSum) {
		this.freeResSum = freeResSum;
	}

}
