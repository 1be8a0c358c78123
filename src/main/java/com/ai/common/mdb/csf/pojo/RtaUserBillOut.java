/*
 * Serializable result holder for a single MDBUserBillDtl array; the field stays null until
 * setUserBillDtl is called.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBUserBillDtl;

import java.io.Serializable;

public class RtaUserBillOut implements Serializable{
	
	private static final long serialVersionUID = 7142051462781864900L;
	private MDBUserBillDtl[] userBillDtl;
	/**
	 * @return userBillDtl
	 */
	public MDBUserBillDtl[] getUserBillDtl() {
		return userBillDtl;
	}
	/**
	 * @param userBillDtl  要设置的 userBillDtl
	 */
	public void setUserBillDtl(MDBUserBillDtl[] userBillDtl) {
		// Keeps the caller's array reference without copying it.
		this.userBillDtl = userBillDtl;
	}
	
}
