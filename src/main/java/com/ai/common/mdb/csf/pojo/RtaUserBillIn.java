package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * Serializable input. All fields are primitives, so any field never set reads as 0.
 */
public class RtaUserBillIn implements Serializable{
	
	/**
	 * Changing this value stops previously serialized instances from deserializing into this
	 * class.
	 */
	private static final long serialVersionUID = -3815598272158851372L;
	
	private long userId;
	private int regionCode;
	private int queryFlag;
	private int source;
	/**
	 * @return userId
	 */
	public long getUserId() {
		return userId;
	}
	/**
	 * @param userId  要设置的 userId
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}
	/**
	 * @return regionCode
	 */
	public int getRegionCode() {
		return regionCode;
	}
	/**
	 * @param regionCode  要设置的 regionCode
	 */
	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}
	/**
	 * @return queryFlag
	 */
	public int getQueryFlag() {
		return queryFlag;
	}
	/**
	 * @param queryFlag  要设置的 queryFlag
	 */
	public void setQueryFlag(int queryFlag) {
		this.queryFlag = queryFlag;
	}
	/**
	 * @return source
	 */
	public int getSource() {
		return source;
	}
	/**
	 * @param source  要设置的 source
	 */
	public void setSource(int source) {
		this.source = source;
	}
	
	
}
