/*
 * Holds one user parameter: product id, an int key, a string value and a validity window. It has
 * accessors only; numeric fields are 0 and userParam is null until set.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 群组关系接口调用类
 */
public class CUserParam {

	private long servId;
	
	private int keyId;
	
	/**
	 * No length or format limit is applied to the value here.
	 */
	private String userParam;
	
	private long validDate;
	
	private long expireDate;

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public int getKeyId() {
		return keyId;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public String getUserParam() {
		return userParam;
	}

	public void setUserParam(String userParam) {
		this.userParam = userParam;
	}

	public long getValidDate() {
		return validDate;
	}

	public void setValidDate(long validDate) {
		this.validDate = validDate;
	}

	public long getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(long expireDate) {
		this.expireDate = expireDate;
	}


}
