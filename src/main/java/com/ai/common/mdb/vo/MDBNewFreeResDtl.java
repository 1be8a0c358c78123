/*
 * Holds a record of twenty-one numeric fields and converts it to and from exactly 136 bytes with
 * the high-byte-first primitives of DataInputStream and DataOutputStream. readMDB4Stream and
 * writeMDB2Stream walk the same field sequence, including four pad bytes after serviceType.
 * getMDBLength returns the total those two methods consume. The ints come as a run of four (16
 * bytes) or as one int beside the pad, so every long begins at an offset divisible by 8. Any field
 * added, removed or reordered in one of the three must be changed the same way in the other two.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/*
 * 新的资源累帐
 */
public class MDBNewFreeResDtl extends AbstractMDB
{

	private static final long serialVersionUID = 953422517432864762L;
	/**
	 * 服务标识
	 */
	private long servID;
	/**
	 * 群编码
	 */
	private long groupId;
	/**
	 * 单据标识
	 */
	private long doneCode;
	/**
	 * 服务地区
	 */
	private int regionCode;
	/**
	 * 累帐类型
	 */
	private int recordType;
	/**
	 * 服务内容标识
	 */
	private int freeResProdID;
	/**
	 * 帐目项
	 */
	private int freeResItemID;
	/**
	 * 送量
	 */
	private long freeResLimit;
	/**
	 * 初始生效时间
	 */
	private long validDate;
	/**
	 * 初始失效时间
	 */
	private long expireDate;
	/**
	 * 最近一次生效时间
	 */
	private long newValidDate;
	/**
	 * 最近一次失效时间
	 */
	private long newExpireDate;
	/**
	 * 帐期
	 */
	private long cycleDate;
	/**
	 * 产品服务内容扣减类型
	 */
	private int serviceType;
	/**
	 * 已使用量
	 */
	private long freeResUsed;
	/**
	 * 欠费时已使用量
	 */
	private long riskFreeResUsed;
	/**
	 * 欠费前使用量
	 */
	private long freezeFreeResUsed;
	/**
	 * 欠费时欠费前使用量
	 */
	private long freezeRiskFreeResUsed;
	/**
	 * 在线计费已使用量
	 */
	private long onlineFreeResUsed;
	/**
	 * 资源扣减顺序
	 */
	private long freeResDeduct;
	
	public long getFreeResDeduct() {
		return freeResDeduct;
	}
	public void setFreeResDeduct(long freeResDeduct) {
		this.freeResDeduct = freeResDeduct;
	}
	public long getCycleDate() {
		return cycleDate;
	}
	public long getDoneCode() {
		return doneCode;
	}
	public long getExpireDate() {
		return expireDate;
	}
	public int getFreeResItemID() {
		return freeResItemID;
	}
	public long getFreeResLimit() {
		return freeResLimit;
	}
	public int getFreeResProdID() {
		return freeResProdID;
	}
	public long getFreeResUsed() {
		return freeResUsed;
	}
	public long getFreezeFreeResUsed() {
		return freezeFreeResUsed;
	}
	public long getFreezeRiskFreeResUsed() {
		return freezeRiskFreeResUsed;
	}
	public long getNewExpireDate() {
		return newExpireDate;
	}
	public long getNewValidDate() {
		return newValidDate;
	}
	public long getOnlineFreeResUsed() {
		return onlineFreeResUsed;
	}
	public int getRecordType() {
		return recordType;
	}
	public int getRegionCode() {
		return regionCode;
	}
	public long getRiskFreeResUsed() {
		return riskFreeResUsed;
	}
	public int getServiceType() {
		return serviceType;
	}
	public long getGroupId() {
		return groupId;
	}
	public long getServID() {
		return servID;
	}
	public long getValidDate() {
		return validDate;
	}
	public void setCycleDate(long cycleDate) {
		this.cycleDate = cycleDate;
	}
	public void setDoneCode(long doneCode) {
		this.doneCode = doneCode;
	}
	public void setExpireDate(long expireDate) {
		this.expireDate = expireDate;
	}
	public void setFreeResItemID(int freeResItemID) {
		this.freeResItemID = freeResItemID;
	}
	public void setFreeResLimit(long freeResLimit) {
		this.freeResLimit = freeResLimit;
	}
	public void setFreeResProdID(int freeResProdID) {
		this.freeResProdID = freeResProdID;
	}
	public void setFreeResUsed(long freeResUsed) {
		this.freeResUsed = freeResUsed;
	}
	public void setFreezeFreeResUsed(long freezeFreeResUsed) {
		this.freezeFreeResUsed = freezeFreeResUsed;
	}
	public void setFreezeRiskFreeResUsed(long freezeRiskFreeResUsed) {
		this.freezeRiskFreeResUsed = freezeRiskFreeResUsed;
	}
	public void setNewExpireDate(long newExpireDate) {
		this.newExpireDate = newExpireDate;
	}
	public void setNewValidDate(long newValidDate) {
		this.newValidDate = newValidDate;
	}
	public void setOnlineFreeResUsed(long onlineFreeResUsed) {
		this.onlineFreeResUsed = onlineFreeResUsed;
	}
	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}
	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}
	public void setRiskFreeResUsed(long riskFreeResUsed) {
		this.riskFreeResUsed = riskFreeResUsed;
	}
	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	public void setServID(long servID) {
		this.servID = servID;
	}
	public void setValidDate(long validDate) {
		this.validDate = validDate;
	}
	/**
	 * servID, groupId and doneCode take 24 bytes, and the four ints add 16 for 40. The six limit
	 * and date longs bring it to 88. serviceType plus the pad adds 8 for 96, and the five usage
	 * longs add 40 for 136.
	 */
	public int getMDBLength() throws Exception
	{
		return 136;
	}
	/**
	 * Reads in wire order. An early end of stream throws EOFException, leaving the fields read so
	 * far overwritten and the rest unchanged.
	 */
	public void readMDB4Stream(DataInputStream stream) throws Exception
	{
		this.servID	=stream.readLong();
		this.groupId	=stream.readLong();
		this.doneCode	=stream.readLong();
		this.regionCode	=stream.readInt();
		this.recordType	=stream.readInt();
		this.freeResProdID	=stream.readInt();
		this.freeResItemID	=stream.readInt();
		// freeResLimit lands at offset 40, a multiple of 8, because the four ints before it fill
		// exactly 16 bytes.
		this.freeResLimit	=stream.readLong();
		this.validDate	=stream.readLong();
		this.expireDate	=stream.readLong();
		this.newValidDate	=stream.readLong();
		this.newExpireDate	=stream.readLong();
		this.cycleDate	=stream.readLong();
		this.serviceType	=stream.readInt();
		// 4字节对齐填充
		byte reserve[]=new byte[4];
		// serviceType ends at 92, and these four bytes move freeResUsed to 96. The bytes are
		// consumed and their values are not kept.
		stream.readFully(reserve);
		// The five usage counters fill offsets 96–135 and end the record.
		this.freeResUsed	=stream.readLong();
		this.riskFreeResUsed	=stream.readLong();
		this.freezeFreeResUsed	=stream.readLong();
		this.freezeRiskFreeResUsed	=stream.readLong();
		this.onlineFreeResUsed	=stream.readLong();
	}
	/**
	 * Emits exactly the sequence readMDB4Stream consumes, 136 bytes in total, so a written record
	 * reads back field for field.
	 */
	public void writeMDB2Stream(DataOutputStream stream) throws Exception
	{
		stream.writeLong(this.servID);
		stream.writeLong(this.groupId);
		stream.writeLong(this.doneCode);
		stream.writeInt(this.regionCode);
		stream.writeInt(this.recordType);
		stream.writeInt(this.freeResProdID);
		stream.writeInt(this.freeResItemID);
		stream.writeLong(this.freeResLimit);
		stream.writeLong(this.validDate);
		stream.writeLong(this.expireDate);
		stream.writeLong(this.newValidDate);
		stream.writeLong(this.newExpireDate);
		stream.writeLong(this.cycleDate);
		stream.writeInt(this.serviceType);
		// 4字节对齐填充
		byte reserve[]=new byte[4];
		// The pad goes out as four zero bytes, which keeps the following longs at offsets 96
		// through 128.
		stream.write(reserve);
		stream.writeLong(this.freeResUsed);
		stream.writeLong(this.riskFreeResUsed);
		stream.writeLong(this.freezeFreeResUsed);
		stream.writeLong(this.freezeRiskFreeResUsed);
		stream.writeLong(this.onlineFreeResUsed);
	}
}
