/*
 * Response of the traffic item detail query, holding an array of MDBFreeResDtl entries.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBFreeResDtl;

import java.io.Serializable;

/**
 * 取实时流量账目详情接口-响应
 */
public class RtaFreeResDtlOut implements Serializable {

	private static final long serialVersionUID = 7538755040008822422L;

	/**
	 * 账目总详情
	 */
	private MDBFreeResDtl[] freeResDtl;

	public MDBFreeResDtl[] getFreeResDtl() {
		return freeResDtl;
	}

	/**
	 * The array is stored by reference without a null check.
	 */
	public void setFreeResDtl(MDBFreeResDtl[] freeResDtl) {
		this.freeResDtl = freeResDtl;
	}
}
