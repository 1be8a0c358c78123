/*
 * Holds one group-membership record for the shared-relation change call: group and product ids,
 * payer account, member role, group type, payment priority, a validity window as yyyymmdd day
 * numbers and a region code. It only stores values through getters and setters and checks nothing.
 * Ranges such as priority 1 to 10 or role 1 or 2 are therefore kept only by whoever fills the
 * object, and unset fields read as 0.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 共享关系异动接口调用类
 */
public class CAceInGrpMemb {

	private long groupId; // 群组标识

	private long servId; // 产品标识

	private long acctId; // 付费关系

	private int membRole; // 成员类型,如:负责人，普通成员 （1-组主，2-成员）

	private int groupType;// 群类型,如:家庭共享群，集团共享群（狭义群 00，公共群 01，家庭共享群 06，集团共享群 09）

	private int priority;// 可付费优先级 (1-10)

	/**
	 * Stored as a long of the form yyyymmdd, so comparing two such values numerically orders them
	 * by day.
	 */
	private long validDate;// 生效时间 （以日为单位 yyyymmdd）

	private long expireDate;// 失效时间（以日为单位 yyyymmdd）

	private int regionCode;// 地市标识

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public long getAcctId() {
		return acctId;
	}

	public void setAcctId(long acctId) {
		this.acctId = acctId;
	}

	public int getMembRole() {
		return membRole;
	}

	public void setMembRole(int membRole) {
		this.membRole = membRole;
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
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

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

}
