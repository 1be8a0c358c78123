/*
 * Maps a 20-byte record of account code, fee and rating meter to and from streams, reading and
 * writing the fields in the same order.
 */
package com.ai.common.mdb.vo;

/**
 * 账籍响铃,语音信箱的免费资源数据文件
 * 
 *
 */
public class MDBFreeResSum extends AbstractMDB{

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
		// 20 bytes = 4-byte accCode + two 8-byte longs, with no filler between them.
		return 20;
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
		// The write order mirrors readMDB4Stream; changing one without the other breaks round
		// trips.
		out.writeInt(accCode);
		out.writeLong(fee);
		out.writeLong(ratingMeter);
	}	
}
