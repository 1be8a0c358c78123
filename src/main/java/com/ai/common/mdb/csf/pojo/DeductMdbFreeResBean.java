/*
 * Serializable holder for the free resource detail array returned by an asynchronous release. It
 * stores and returns the array reference it is given, which is null until set.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBNewFreeResDtl;

import java.io.Serializable;

/**
 * 
 * @Description: 异步释放返回信息对象
 *
 */

public class DeductMdbFreeResBean implements Serializable {

	private static final long serialVersionUID = -3628877722116687462L;

	private MDBNewFreeResDtl[] freeResDtl;

	public MDBNewFreeResDtl[] getFreeResDtl() {
		return freeResDtl;
	}

	public void setFreeResDtl(MDBNewFreeResDtl[] freeResDtl) {
		this.freeResDtl = freeResDtl;
	}

	
}
