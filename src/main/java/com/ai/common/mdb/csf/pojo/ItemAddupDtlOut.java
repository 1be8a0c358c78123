/*
 * Carries the result of a detail-located cumulative consumption query as a single array of
 * MDBItemAddupDtl records.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBItemAddupDtl;

import java.io.Serializable;

/**
 * 明细定位客户化指标消费累计查询
 */
public class ItemAddupDtlOut implements Serializable
{	
	private static final long serialVersionUID = -3020538153220881392L;

	private MDBItemAddupDtl[] itemAddupDtl;

	public MDBItemAddupDtl[] getItemAddupDtl() {
		return itemAddupDtl;
	}

	/**
	 * Keeps the caller's array reference as-is, so later edits to that array show through the
	 * getter.
	 */
	public void setItemAddupDtl(MDBItemAddupDtl[] itemAddupDtl) {
		this.itemAddupDtl = itemAddupDtl;
	}
}
