/*
 * Response of the newer traffic item summary query, holding an array of MDBFreeResSumNew totals.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBFreeResSumNew;

import java.io.Serializable;

/**
 * 取实时流量账目接口（新）-响应
 */
public class RtaFreeResSumNewOut implements Serializable 
{	
	private static final long serialVersionUID = -552903804515953730L;

	/**
	 * 账目总统计
	 */
	private MDBFreeResSumNew[] freeResSumNew;

	public MDBFreeResSumNew[] getFreeResSumNew() {
		return freeResSumNew;
	}

	/**
	 * Keeps the caller's array reference without copying.
	 */
	public void setFreeResSumNew(MDBFreeResSumNew[] freeResSumNew) {
		this.freeResSumNew = freeResSumNew;
	}

	
}
