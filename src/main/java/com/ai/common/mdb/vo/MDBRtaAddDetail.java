/*
 * Holds one rating accumulation detail as a fixed 104-byte big-endian record: service id, region,
 * rating product and item ids, a limit, several date values, service type and three used amounts.
 * readMDB4Stream and writeMDB2Stream walk the fields in the same order, each with two 4-byte gaps,
 * and getMDBLength reports that size. The getters and setters only read or store one field each.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBRtaAddDetail extends AbstractMDB{
	 private long servID; //用户标识
	 private int regionCode;  //地域编码
	 private int ratingProdID;   //计费产品ID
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
	public int getRatingProdID() {
		return ratingProdID;
	}
	public void setRatingProdID(int ratingProdID) {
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
		// 10 longs (80 bytes), 4 ints (16 bytes) and two 4-byte gaps (8 bytes) make 104. Any
		// change to the stream methods must keep this sum in step.
		return 104;
	}

	@Override
	public void readMDB4Stream(DataInputStream dis) throws Exception {
		// Offsets in this record: servID 0, regionCode 8, ratingProdID 12, ratingItemID 16. If the
		// stream runs short, an EOFException is thrown partway, and the fields already read keep
		// their new values.
		this.servID = dis.readLong();
		this.regionCode = dis.readInt();
		this.ratingProdID = dis.readInt();
		this.ratingItemID = dis.readInt();
		// ratingItemID ends at offset 20. This gap puts ratingLimit at 24, so the six longs that
		// follow start on multiples of 8.
		dis.readFully(new byte[4]);
		this.ratingLimit = dis.readLong();
		this.validDate = dis.readLong();
		this.expireDate = dis.readLong();
		this.newValidDate = dis.readLong();
		this.newExpireDate = dis.readLong();
		this.cycleDate = dis.readLong();
		this.serviceType = dis.readInt();
		// serviceType ends at offset 76. The gap moves ratingValue to 80, and the three used
		// amounts end exactly at 104.
		dis.readFully(new byte[4]);
		this.ratingValue = dis.readLong();
		this.riskRatingValue = dis.readLong();
		this.onlineRatingValue = dis.readLong();
	}

	/**
	 * Must mirror readMDB4Stream in order and width. Both gaps are filled with zero bytes, so any
	 * bytes read there are not kept.
	 */
	@Override
	public void writeMDB2Stream(DataOutputStream dos) throws Exception {
		dos.writeLong(this.servID);
		dos.writeInt(this.regionCode);
		dos.writeInt(this.ratingProdID);
		dos.writeInt(this.ratingItemID);
		dos.write(new byte[4]);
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
