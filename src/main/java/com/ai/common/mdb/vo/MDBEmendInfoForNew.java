/*
 * Holds one emendation-info row with 64-bit trademark and plan ids and an extra 16-byte
 * master-account bill id. It fills the row from a fixed 128-byte big-endian record. readMDB4Stream
 * reads the fields in layout order with no padding, and getMDBLength reports the same total.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 【初始参数中】LEPMDB_EmendInfo对应的结构
 *
 *
 */
public class MDBEmendInfoForNew extends AbstractMDB {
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
     * 宽带账号 如果是非宽带时，赋值为用户号码
     */
    private String userName;
	/**
	 * 主付费账号
	 */
	private String billId;	
    /**
     * 母账户帐单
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
    public String getBillId() {
		return billId;
	}
	public int getCustType() {
		return custType;
	}
	public int getEmendationType() {
		return emendationType;
	}
	public long getPlanId() {
		return planId;
	}
	/**
	 * 返回用户商标
	 * @return trademark
	 */
	
	public long getTrademark() {
		return trademark;
	}
	/**
	 * 返回用户id
	 * @return userId
	 */
	
	public long getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}	
	public void setUserName(String userName) {
		this.userName = userName;
	}		
	public void setUserId(long userId) {
		this.userId = userId;
	}
	/**
	 * Takes an int while the field and getter are long, so values set here stay within the int
	 * range; setPlanId has the same limit.
	 */
	public void setTrademark(int trademark) {
		this.trademark = trademark;
	}	
	public void setPlanId(int planId) {
		this.planId = planId;
	}
	public void setEmendationType(int emendationType) {
		this.emendationType = emendationType;
	}	
	public void setCustType(int custType) {
		this.custType = custType;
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
	/**
	 * 返回MDB结构在内存中的长度
	 */
	@Override
	public int getMDBLength() throws Exception {
		// 8 + 8 + 4 + 60 + 16 + 16 + 8 + 4 + 4 = 128, one term for each read in readMDB4Stream.
		return 128;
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
		// trademark is read as a full 8-byte long, so userType starts at offset 16.
		trademark = dis.readLong();		
		userType = dis.readInt();		
		userName = readFixedBytes(dis, 60);
		billId = readFixedBytes(dis, 16);
		// masterBillId sits between billId and planId, so it must be read here for planId to come
		// from offset 112.
		masterBillId = readFixedBytes(dis, 16);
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
