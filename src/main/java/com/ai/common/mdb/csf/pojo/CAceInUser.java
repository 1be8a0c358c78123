/*
 * Stores one user record for the shared-relation query: product id, tariff, validity window and a
 * charging region. Unlike the int region codes in CAceInGrpMemb and CUserUserRel, regionCode here
 * is a String.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 共享关系查询接口调用类
 */
public class CAceInUser {

	private long servId; // 产品标识

	private long planId; // 所属资费

	private long validDate; // 生效时间

	private long expireDate; // 失效时间

	/**
	 * Null until set; as a String it keeps any leading zeros that an int would drop.
	 */
	private String regionCode;// 发展地市 收费区号

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public long getPlanId() {
		return planId;
	}

	public void setPlanId(long planId) {
		this.planId = planId;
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

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

}
