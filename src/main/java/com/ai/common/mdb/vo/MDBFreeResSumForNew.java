/*
 * Works like MDBFreeResSum but adds a billMonth int after accCode, giving a 24-byte record that is
 * read and written in the same order.
 */
package com.ai.common.mdb.vo;

/**
 * 新的账籍响铃,语音信箱的免费资源数据文件
 * 
 *
 */
public class MDBFreeResSumForNew extends AbstractMDB{

	private int	 accCode;
	private long fee;
	private long ratingMeter;
	
	public int getAccCode() {
		return accCode;
	}
	public long getFee() {
		return fee;
	}
	public long getRatingMeter() {
		return ratingMeter;
	}
	public void setFee(long fee) {
		this.fee = fee;
	}
	public void setAccCode(int accCode) {
		this.accCode = accCode;
	}
	public void setRatingMeter(long ratingMeter) {
		this.ratingMeter = ratingMeter;
	}
	/**
	 * 得到MDB结构的长度
	 * 
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getMDBLength() throws Exception {
		// 24 bytes = accCode and billMonth as 4-byte ints + fee and ratingMeter as 8-byte longs.
		return 24;
	}
	
	/**
	 * billMonth is second on the stream, between accCode and fee, even though it is declared here
	 * after the length method.
	 */
	private int billMonth;   //帐期

	public int getBillMonth() {
		return billMonth;
	}
	public void setBillMonth(int billMonth) {
		this.billMonth = billMonth;
	}


	/**
	 * 从MDB文件流中读取数据
	 * 
	 * 
	 * @param in
	 * @throws Exception
	 */
	public void readMDB4Stream(java.io.DataInputStream in) throws Exception {
		this.accCode = in.readInt();
		this.billMonth = in.readInt();
		this.fee = in.readLong();
		this.ratingMeter = in.readLong();
	}

	/**
	 * 从VO写入MDB文件流
	 * 
	 * 
	 * @param out
	 * @throws Exception
	 */
	public void writeMDB2Stream(java.io.DataOutputStream out) throws Exception {
		// Mirrors readMDB4Stream field for field, including billMonth in second place.
		out.writeInt(accCode);
		out.writeInt(billMonth);
		out.writeLong(fee);
		out.writeLong(ratingMeter);
	}	
}
