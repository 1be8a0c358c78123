/*
 * Response of the traffic item summary query, holding an array of MDBFreeResSum totals.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBFreeResSum;

import java.io.Serializable;

/**
 * 取实时流量账目接口-响应
 */
public class RtaFreeResSumOut implements Serializable 
{
	private static final long serialVersionUID = 7200053058049262472L;

	/**
	 * 账目总统计
	 */
	private MDBFreeResSum[] freeResSum;

	public MDBFreeResSum[] getFreeResSum() {
		return freeResSum;
	}

	/**
	 * Stores the given array reference directly.
	 */
	public void setFreeResSum(MDBFreeResSum[] freeResSum) {
		this.freeResSum = freeResSum;
	}

	
}
