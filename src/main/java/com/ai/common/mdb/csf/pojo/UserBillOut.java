/*
 * Serializable result holder bundling three independent arrays, MDBCRTABillDtlPkg,
 * MDBCRTAPromDetailPkg and MDBCRTARentDetailPkg; each has its own getter and setter, and none is
 * filled in or checked against the others here.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBCRTABillDtlPkg;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkg;
import com.ai.common.mdb.vo.MDBCRTARentDetailPkg;

import java.io.Serializable;

public class UserBillOut implements Serializable{
	
	private static final long serialVersionUID = -3686004890799698227L;

	/**
	 * All three arrays start as null and are held by reference, so a caller that changes an array
	 * after setting it also changes what the getter later returns.
	 */
	private MDBCRTABillDtlPkg[] billDtlPkg;
	
	private MDBCRTAPromDetailPkg[] promDetailPkg; 
	
	private MDBCRTARentDetailPkg[] rentDetailPkg;

	/**
	 * @return billDtlPkg
	 */
	public MDBCRTABillDtlPkg[] getBillDtlPkg() {
		return billDtlPkg;
	}

	/**
	 * @param billDtlPkg  要设置的 billDtlPkg
	 */
	public void setBillDtlPkg(MDBCRTABillDtlPkg[] billDtlPkg) {
		this.billDtlPkg = billDtlPkg;
	}

	/**
	 * @return promDetailPkg
	 */
	public MDBCRTAPromDetailPkg[] getPromDetailPkg() {
		return promDetailPkg;
	}

	/**
	 * @param promDetailPkg  要设置的 promDetailPkg
	 */
	public void setPromDetailPkg(MDBCRTAPromDetailPkg[] promDetailPkg) {
		this.promDetailPkg = promDetailPkg;
	}

	/**
	 * @return rentDetailPkg
	 */
	public MDBCRTARentDetailPkg[] getRentDetailPkg() {
		return rentDetailPkg;
	}

	/**
	 * @param rentDetailPkg  要设置的 rentDetailPkg
	 */
	public void setRentDetailPkg(MDBCRTARentDetailPkg[] rentDetailPkg) {
		this.rentDetailPkg = rentDetailPkg;
	}
	
	
}
