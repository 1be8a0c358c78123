/*
 * Holds one emendation-info row that carries a bill id and a master-account bill id but no user
 * name, and fills it from a fixed 120-byte big-endian record. The record still contains a 60-byte
 * field, which readMDB4Stream consumes without keeping and getMDBLength counts.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 【初始参数中】LEPMDB_EmendInfo对应的结构
 *
 *
 */
public class MDBEmendInfoVer2 extends AbstractMDB {
	/**
	 * 用户id
	 */
	private long userId;
	/**
	 * 商标
	 */
	private int trademark;	
	/**
	 * 用户类型
	 */
	private int userType;
	/**
	 * 主付费账号
	 */
	private String billId;	
    /**
     * 勘误后所属母账户帐单
     */
    private String masterBillId;
	/**
	 * 计划准则Id
	 */
	private int planId;	
    /**
     * 集团客户类型
     */
	private int custType;
    /**
     * 勘误类型
     */
	private int emendationType;	
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public int getTrademark() {
		return trademark;
	}
	public void setTrademark(int trademark) {
		this.trademark = trademark;
	}
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public String getBillId() {
		return billId;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public String getMasterBillId() {
		return masterBillId;
	}
	public void setMasterBillId(String masterBillId) {
		this.masterBillId = masterBillId;
	}
	public int getPlanId() {
		return planId;
	}
	public void setPlanId(int planId) {
		this.planId = planId;
	}
	public int getCustType() {
		return custType;
	}
	public void setCustType(int custType) {
		this.custType = custType;
	}
	public int getEmendationType() {
		return emendationType;
	}
	public void setEmendationType(int emendationType) {
		this.emendationType = emendationType;
	}
	/**
	 * 返回MDB结构在内存中的长度
	 */
	@Override
	public int getMDBLength() throws Exception {
		// 8 + 4 + 4 + 60 (skipped) + 16 + 16 + 4 + 4 + 4 = 120.
		return 120;
	}
	/**
	 * 从input stream中读取数据
	 * 
	 * @param dis DataInputStream  将要读取的input stream
	 * @throws Exception IO错误 读错误
	 */
	@Override
	public void readMDB4Stream(DataInputStream dis) throws Exception {
		userId = dis.readLong();
		trademark = dis.readInt();		
		userType = dis.readInt();		
		// The return value is dropped, but the bytes must still be consumed; without this call,
		// billId would be read from offset 16 instead of 76.
		readFixedBytes(dis, 60);// 跳过不使用的60字节字段
		billId = readFixedBytes(dis, 16);
		masterBillId = readFixedBytes(dis, 16);
		// planId starts at offset 108, after the two 16-byte bill ids.
		planId = dis.readInt();
		custType = dis.readInt();				
		emendationType = dis.readInt();
	}
	
	/**
	 * 向output stream中写进数据，未实现
	 * 
	 * @param dos DataOutputStream  将要写进的output stream
	 * @throws Exception 总是抛出
	 */
	@Override
	public void writeMDB2Stream(DataOutputStream dos) throws Exception {
		throw new Exception("writeMDB2Stream\u5a0c\u2103\u6e41\u7039\u70b5\u5e47");
	}
}
