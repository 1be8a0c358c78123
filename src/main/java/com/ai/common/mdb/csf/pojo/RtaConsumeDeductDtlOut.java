/*
 * Response of the real-time consumption deduction query, holding one array of MDBCZJConsumeDeduct
 * entries.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBCZJConsumeDeduct;

import java.io.Serializable;

/**
 * 取实时消费抵扣信息接口-响应
 */
public class RtaConsumeDeductDtlOut implements Serializable
{	
	private static final long serialVersionUID = 7538755040008822422L;

	/**
	 * 消费抵扣明细
	 */
	private MDBCZJConsumeDeduct[] consumeDeduct;

	public MDBCZJConsumeDeduct[] getConsumeDeduct() {
		return consumeDeduct;
	}

	/**
	 * The array is kept by reference, so later edits by the caller remain visible.
	 */
	public void setConsumeDeduct(MDBCZJConsumeDeduct[] consumeDeduct) {
		this.consumeDeduct = consumeDeduct;
	}	
}
