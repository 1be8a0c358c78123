/*
 * Describes one user's share relation for the shared-relation change call: the user's product id,
 * the group and product it joins, relation kind, role and region, plus a validity window. It has
 * accessors only. Nothing here ties groupId or prodId to the paying group, so keeping them equal
 * to that group's values, as the field comments describe, is left to whoever fills the object.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 共享关系异动接口调用类
 */
public class CAceUserShareRel {

	private long servId; // 产品标识

	private long groupId; // 群组标识 一般和对应付费群组的groupId相同

	private long prodId; // 一般和对应付费群组的prodId相同

	private int relationType;// 类型：家庭，集团

	/**
	 * Uses the same 1 owner / 2 member role codes as membRole in CAceInGrpMemb.
	 */
	private int titleRoleId; // 角色：1-组主，2-成员

	private int regionCode; // 地市

	private long validDate; // 生效时间

	private long expireDate; // 失效时间

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public long getProdId() {
		return prodId;
	}

	public void setProdId(long prodId) {
		this.prodId = prodId;
	}

	public int getRelationType() {
		return relationType;
	}

	public void setRelationType(int relationType) {
		this.relationType = relationType;
	}

	public int getTitleRoleId() {
		return titleRoleId;
	}

	public void setTitleRoleId(int titleRoleId) {
		this.titleRoleId = titleRoleId;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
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
