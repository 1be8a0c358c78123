/*
 * Carries the same fifteen values as MDBItemAddupDtl, also in 104 bytes, but prodId is an 8-byte
 * long here, so no padding is needed. readMDB4Stream and writeMDB2Stream walk the fields in one
 * fixed order with the high-byte-first primitives of DataInputStream and DataOutputStream.
 * getMDBLength returns the byte total those two methods use, so the three must be edited together.
 * From offset 24 on, both layouts line up. Bytes 8–23 are split differently, though: here they are
 * 8 + 4 + 4 bytes, there 4 + 4 + 4 plus a pad. A record written by one class therefore reads back
 * wrong in the other.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 分帐累帐
 */
public class MDBItemAddupDtlForNew extends AbstractMDB 
{

	/**
	 * 服务标识
	 */
	private  long servId;	
	/**
	 * 服务内容标识
	 */
	private long prodId;
	/**
	 * 帐目项
	 */
	private int itemCode;
	/**
	 * 区域标识
	 */
	private int regionCode;
	/**
	 * 资源扣减值
	 */
	private long chargeRes;
	/**
	 * 欠费时资源扣减值
	 */
	private long riskChargeRes;
	/**
	 * 会话时当前计费资源的原始值
	 */
	private long ratingOriRes;
	/**
	 * 会话时欠费时的当前计费资源的原始值
	 */
	private long riskRatingOriRes;
	/**
	 * 触发会话开始时的赠送量的原始值
	 */
	private long sessionOriRes;
	/**
	 * 扣费值
	 */
	private long chargeFee;
	/**
	 * 欠费时的扣费值
	 */
	private long riskChargeFee;
	/**
	 * 生效时间
	 */
	private long validDate;
	/**
	 * 计费结束时间
	 */
	private long expireDate;
	/**
	 * 欠费时添加的累帐记录在主表中的偏移位置
	 */
	private int riskModiTime;
	/**
	 * 在线计费时累帐最后修改时间
	 */
	private int OnlineModiTime; 
	 
	
	

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public long getProdId() {
		return prodId;
	}

	public void setProdId(int prodId) {
		this.prodId = prodId;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public long getChargeRes() {
		return chargeRes;
	}

	public void setChargeRes(long chargeRes) {
		this.chargeRes = chargeRes;
	}

	public long getRiskChargeRes() {
		return riskChargeRes;
	}

	public void setRiskChargeRes(long riskChargeRes) {
		this.riskChargeRes = riskChargeRes;
	}

	public long getRatingOriRes() {
		return ratingOriRes;
	}

	public void setRatingOriRes(long ratingOriRes) {
		this.ratingOriRes = ratingOriRes;
	}

	public long getRiskRatingOriRes() {
		return riskRatingOriRes;
	}

	public void setRiskRatingOriRes(long riskRatingOriRes) {
		this.riskRatingOriRes = riskRatingOriRes;
	}

	public long getSessionOriRes() {
		return sessionOriRes;
	}

	public void setSessionOriRes(long sessionOriRes) {
		this.sessionOriRes = sessionOriRes;
	}

	public long getChargeFee() {
		return chargeFee;
	}

	public void setChargeFee(long chargeFee) {
		this.chargeFee = chargeFee;
	}

	public long getRiskChargeFee() {
		return riskChargeFee;
	}

	public void setRiskChargeFee(long riskChargeFee) {
		this.riskChargeFee = riskChargeFee;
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

	public int getRiskModiTime() {
		return riskModiTime;
	}

	public void setRiskModiTime(int riskModiTime) {
		this.riskModiTime = riskModiTime;
	}

	public int getOnlineModiTime() {
		return OnlineModiTime;
	}

	public void setOnlineModiTime(int onlineModiTime) {
		OnlineModiTime = onlineModiTime;
	}

	/**
	 * 8 + 8 + 4 + 4 = 24 for the leading fields, 9 × 8 = 72 for the charge and date longs, and 4 +
	 * 4 for the trailing ints, giving 104.
	 */
	public int getMDBLength() throws Exception
	{
		return 104;
	}
	
	/**
	 * itemCode and regionCode end exactly at offset 24, so chargeRes begins 8-aligned without any
	 * skipped bytes. An early end of stream throws EOFException, with the fields already read
	 * overwritten.
	 */
	public void readMDB4Stream(DataInputStream stream) throws Exception 
	{
		   
		   this.servId				=stream.readLong(); //long 8字节
		   this.prodId				=stream.readLong(); //long 8字节
		   this.itemCode			=stream.readInt();//int
		   this.regionCode			=stream.readInt();//int 4字节
		   this.chargeRes			=stream.readLong();
		   this.riskChargeRes		=stream.readLong();
		   this.ratingOriRes	    =stream.readLong();
		   this.riskRatingOriRes	=stream.readLong();
		   this.sessionOriRes	    =stream.readLong(); //8字节
		   this.chargeFee	    	=stream.readLong();//Long 8字节
		   this.riskChargeFee		=stream.readLong();
		   this.validDate	    	=stream.readLong(); //8字节
		   this.expireDate	    	=stream.readLong();
		   this.riskModiTime	    =stream.readInt(); //4字节
		   this.OnlineModiTime	    =stream.readInt(); //4字节

	  }
	
	  /**
	   * Writes exactly the sequence readMDB4Stream reads, so a round trip restores every field. No
	   * padding bytes are written.
	   */
	  public void writeMDB2Stream(DataOutputStream stream) throws Exception
	  {		 
		  stream.writeLong(this.servId);
		  stream.writeLong(this.prodId);
		  stream.writeInt(this.itemCode);
		  stream.writeInt(this.regionCode);
		  stream.writeLong(this.chargeRes);
		  stream.writeLong(this.riskChargeRes);
		  stream.writeLong(this.ratingOriRes);
		  stream.writeLong(this.riskRatingOriRes);
		  stream.writeLong(this.sessionOriRes);
		  stream.writeLong(this.chargeFee);		  
		  stream.writeLong(this.riskChargeFee);
		  stream.writeLong(this.validDate);
		  stream.writeLong(this.expireDate); 
		  stream.writeInt(this.riskModiTime);
		  stream.writeInt(this.OnlineModiTime); 
			  
	  }
}
