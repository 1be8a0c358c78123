/*
 * Holds a fixed-layout record of fifteen numeric fields and converts it to and from exactly 104
 * bytes using DataInputStream and DataOutputStream, which read and write high byte first.
 * readMDB4Stream and writeMDB2Stream visit the fields in one shared order, with four pad bytes
 * after regionCode. getMDBLength reports the total those two methods consume. A change to the
 * field order or widths in one of the three must be repeated in the other two.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBItemAddupDtl extends AbstractMDB {
	/**
	 * Fields are declared in wire order. servId occupies bytes 0–7, and prodId, itemCode and
	 * regionCode occupy bytes 8–19.
	 */
	private long servId;
	private int prodId;
	private int itemCode;
	private int regionCode;
	private long chargeRes;
	private long riskChargeRes;
	private long ratingOriRes;
	private long riskRatingOriRes;
	private long sessionOriRes;
	private long chargeFee;
	private long riskChargeFee;
	/**
	 * Dates are plain longs copied straight to and from the stream, with no unit conversion here.
	 */
	private long validDate;
	private long expireDate;
	/**
	 * riskModiTime and OnlineModiTime are the two trailing 4-byte ints, at offsets 96 and 100.
	 */
	private int riskModiTime;
	private int OnlineModiTime;

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public int getProdId() {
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
	 * 8 for servId, plus 3 × 4 for the ints, plus 4 pad, plus 9 × 8 for the longs, plus 2 × 4 for
	 * the trailing ints, gives 104.
	 */
	public int getMDBLength() throws Exception {
		return 104;
	}

	/**
	 * If the stream ends early, an EOFException propagates and the fields read before it stay
	 * overwritten.
	 */
	public void readMDB4Stream(DataInputStream stream) throws Exception {
		this.servId = stream.readLong();
		this.prodId = stream.readInt();
		this.itemCode = stream.readInt();
		this.regionCode = stream.readInt();
		// 4字节对齐填充
		stream.readFully(new byte[4]);
		// The four pad bytes move the offset from 20 to 24, so chargeRes and every later long
		// start on a multiple of 8. The pad's contents are discarded on read.
		this.chargeRes = stream.readLong();
		this.riskChargeRes = stream.readLong();
		this.ratingOriRes = stream.readLong();
		this.riskRatingOriRes = stream.readLong();
		this.sessionOriRes = stream.readLong();
		this.chargeFee = stream.readLong();
		this.riskChargeFee = stream.readLong();
		this.validDate = stream.readLong();
		this.expireDate = stream.readLong();
		this.riskModiTime = stream.readInt();
		this.OnlineModiTime = stream.readInt();
	}

	/**
	 * Mirrors readMDB4Stream field for field and writes the pad as four zero bytes, so a written
	 * record reads back unchanged.
	 */
	public void writeMDB2Stream(DataOutputStream stream) throws Exception {
		stream.writeLong(this.servId);
		stream.writeInt(this.prodId);
		stream.writeInt(this.itemCode);
		stream.writeInt(this.regionCode);
		// 4字节对齐填充
		stream.write(new byte[4]);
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
