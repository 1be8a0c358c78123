/*
 * Links one product instance to another for the user relation call, with region, relation type and
 * a validity window. It has accessors only. Which instance is the subject and which is the related
 * one depends only on which field each id is put in; no check that they differ is made.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 用户关系接口调用类
 */
public class CUserUserRel {

	private long servId;
	
	private long relServId;
	
	private int regionCode;
	
	private int relationType;
	
	private long validDate;
	
	private long expireDate;

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public long getRelServId() {
		return relServId;
	}

	public void setRelServId(long relServId) {
		this.relServId = relServId;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public int getRelationType() {
		return relationType;
	}

	public void setRelationType(int relationType) {
		this.relationType = relationType;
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
