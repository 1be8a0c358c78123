/*
 * Parameters for the real-time daily bill query: a user id, a region code and a source code. All
 * three are primitives and default to 0 when not set.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 调用接口参数
 */
public class RtaEmendDayBillIn implements Serializable {

	private static final long serialVersionUID = -1676025049754860299L;

	private long userId;
	private int regionCode;
	private int source;
	
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public int getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}
	public int getSource() {
		return source;
	}
	/**
	 * Any int is accepted; no validation happens here.
	 */
	public void setSource(int source) {
		this.source = source;
	}
	
}
