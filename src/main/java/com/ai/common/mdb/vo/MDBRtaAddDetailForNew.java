/*
 * Holds one rating accumulation detail, with a long rating product id, as a fixed 112-byte
 * big-endian record. readMDB4Stream and writeMDB2Stream walk the fields in the same order with
 * three 4-byte gaps, and getMDBLength reports that size. The getters and setters only read or
 * store one field each.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBRtaAddDetailForNew extends AbstractMDB{

	 private long servID; //用户标识
	 private int regionCode;  //地域编码
	 private long ratingProdID;   //计费产品ID
	 private int ratingItemID;  //计费产品构成ID
	 private long ratingLimit;  //计费累积限值
	 private long validDate;    //生效时间
	 private long expireDate;  //失效时间
	 private long newValidDate;  //新生效时间
	 private long newExpireDate;  //新失效时间
	 private long cycleDate; // 账期
	 private int serviceType;  //服务类型
	 private long ratingValue; //已经使用额度
	 private long riskRatingValue; //已经使用额度
	 private long onlineRatingValue; //在线已使用
	 
	public long getServID() {
		return servID;
	}
	public void setServID(long servID) {
		this.servID = servID;
	}
	public int getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}
	public long getRatingProdID() {
		return ratingProdID;
	}
	public void setRatingProdID(long ratingProdID) {
		this.ratingProdID = ratingProdID;
	}
	public int getRatingItemID() {
		return ratingItemID;
	}
	public void setRatingItemID(int ratingItemID) {
		this.ratingItemID = ratingItemID;
	}
	public long getRatingLimit() {
		return ratingLimit;
	}
	public void setRatingLimit(long ratingLimit) {
		this.ratingLimit = ratingLimit;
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
	public long getNewValidDate() {
		return newValidDate;
	}
	public void setNewValidDate(long newValidDate) {
		this.newValidDate = newValidDate;
	}
	public long getNewExpireDate() {
		return newExpireDate;
	}
	public void setNewExpireDate(long newExpireDate) {
		this.newExpireDate = newExpireDate;
	}
	public long getCycleDate() {
		return cycleDate;
	}
	public void setCycleDate(long cycleDate) {
		this.cycleDate = cycleDate;
	}
	public int getServiceType() {
		return serviceType;
	}
	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
	public long getRatingValue() {
		return ratingValue;
	}
	public void setRatingValue(long ratingValue) {
		this.ratingValue = ratingValue;
	}
	public long getRiskRatingValue() {
		return riskRatingValue;
	}
	public void setRiskRatingValue(long riskRatingValue) {
		this.riskRatingValue = riskRatingValue;
	}
	
	public long getOnlineRatingValue() {
		return onlineRatingValue;
	}
	public void setOnlineRatingValue(long onlineRatingValue) {
		this.onlineRatingValue = onlineRatingValue;
	}
	@Override
	public int getMDBLength() throws Exception{
		// 11 longs (88 bytes), 3 ints (12 bytes) and three 4-byte gaps (12 bytes) make 112. Any
		// change to the stream methods must keep this sum in step.
		return 112;
	}

	@Override
	public void readMDB4Stream(DataInputStream dis) throws Exception {
		// If the stream runs short, an EOFException is thrown partway, and the fields read before
		// it keep their new values.
		this.servID = dis.readLong();
		this.regionCode = dis.readInt();
		// regionCode ends at offset 12. This gap puts ratingProdID at 16, a multiple of 8.
		dis.readFully(new byte[4]);
		this.ratingProdID = dis.readLong();
		// ratingItemID occupies offsets 24 to 27. The next gap moves ratingLimit to 32.
		this.ratingItemID = dis.readInt();
		dis.readFully(new byte[4]);  //align reserved
		this.ratingLimit = dis.readLong();
		this.validDate = dis.readLong();
		this.expireDate = dis.readLong();
		this.newValidDate = dis.readLong();
		this.newExpireDate = dis.readLong();
		this.cycleDate = dis.readLong();
		this.serviceType = dis.readInt();
		// serviceType sits at offsets 80 to 83. This gap puts ratingValue at 88, and the last long
		// ends exactly at 112.
		dis.readFully(new byte[4]);
		this.ratingValue = dis.readLong();
		this.riskRatingValue = dis.readLong();
		this.onlineRatingValue = dis.readLong();
	}

	/**
	 * Must mirror readMDB4Stream in order and width. All three gaps are written as zeros.
	 */
	@Override
	public void writeMDB2Stream(DataOutputStream dos) throws Exception {
		dos.writeLong(this.servID);
		dos.writeInt(this.regionCode);
		dos.write(new byte[4]);
		dos.writeLong(this.ratingProdID);
		dos.writeInt(this.ratingItemID);
		dos.write(new byte[4]);  //align reserved
		dos.writeLong(this.ratingLimit);
		dos.writeLong(this.validDate);
		dos.writeLong(this.expireDate);
		dos.writeLong(this.newValidDate);
		dos.writeLong(this.newExpireDate);
		dos.writeLong(this.cycleDate);
		dos.writeInt(this.serviceType);
		dos.write(new byte[4]);
		dos.writeLong(this.ratingValue);
		dos.writeLong(this.riskRatingValue);
		dos.writeLong(this.onlineRatingValue);
	}
}
