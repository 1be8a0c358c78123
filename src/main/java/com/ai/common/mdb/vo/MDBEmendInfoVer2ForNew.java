/*
 * Holds one emendation-info row with 64-bit trademark and plan ids plus both a bill id and a
 * master-account bill id. It fills the row from a fixed 132-byte big-endian record. Four pad bytes
 * follow userType, and a 60-byte field is consumed without being kept. getMDBLength reports the
 * total.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * LEPMDB_EmendInfo对应的结构
 *
 *
 */
public class MDBEmendInfoVer2ForNew extends AbstractMDB {
	/**
	 * 用户id
	 */
	private long userId;
	/**
	 * 商标
	 */
	private long trademark;	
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
	private long planId;	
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
	public long getTrademark() {
		return trademark;
	}
	/**
	 * Takes an int while the field is long; setPlanId has the same int-only parameter.
	 */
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
	public long getPlanId() {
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
		// 8 + 8 + 4 + 4 (pad) + 60 (skipped) + 16 + 16 + 8 + 4 + 4 = 132.
		return 132;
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
		trademark = dis.readLong();		
		userType = dis.readInt();	
		// The four pad bytes move the 60-byte field to offset 24, so billId is read from 84 and
		// masterBillId from 100.
		dis.readFully(new byte[4]);// 对齐填充
		readFixedBytes(dis, 60);// 跳过不使用的60字节字段
		billId = readFixedBytes(dis, 16);
		masterBillId = readFixedBytes(dis, 16);
		// planId is read from offset 116, and the two ints after it end the record at 132.
		planId = dis.readLong();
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
