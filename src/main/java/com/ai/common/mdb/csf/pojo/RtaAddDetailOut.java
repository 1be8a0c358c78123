/*
 * Holds the result of a cumulative detail query as a single array of MDBRtaAddDetail records.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBRtaAddDetail;

import java.io.Serializable;

/**
 * 累计明细查询结果
 */
public class RtaAddDetailOut implements Serializable {

	private static final long serialVersionUID = -2399372571840442841L;

	private MDBRtaAddDetail[] rtaAddDetail;

	public MDBRtaAddDetail[] getRtaAddDetail() {
		return rtaAddDetail;
	}

	/**
	 * Stores the given array reference directly; null is accepted.
	 */
	public void setRtaAddDetail(MDBRtaAddDetail[] rtaAddDetail) {
		this.rtaAddDetail = rtaAddDetail;
	}

	
	
}
