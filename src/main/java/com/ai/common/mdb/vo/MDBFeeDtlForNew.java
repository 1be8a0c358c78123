/*
 * Carries the same four fields as MDBFeeDtl, but productId is a long, giving a 32-byte record that
 * is read and written in one matching order.
 */
package com.ai.common.mdb.vo;

/**
 * 新的账户响铃，语音信箱的免费资源数据文件
 * 
 *
 */
public class MDBFeeDtlForNew extends AbstractMDB{

	private long	 productId;
	private int  accCode;
	private long totalFee;
	private long ratingMeter;
	
	
	public int getAccCode() {
		return accCode;
	}

	public long getProductId() {
		return productId;
	}

	public long getRatingMeter() {
		return ratingMeter;
	}

	public long getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(long totalFee) {
		this.totalFee = totalFee;
	}

	public void setRatingMeter(long ratingMeter) {
		this.ratingMeter = ratingMeter;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setAccCode(int accCode) {
		this.accCode = accCode;
	}

	/**
	 * 得到MDB结构的长度
	 * 
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getMDBLength() throws Exception {
		// 32 bytes = 8-byte productId + 4-byte accCode + 4 filler bytes + two 8-byte longs.
		return 32;
	}

	/**
	 * 从MDB文件流中读取数据
	 * 
	 * 
	 * @param in
	 * @throws Exception
	 */
	public void readMDB4Stream(java.io.DataInputStream in) throws Exception {
		this.productId = in.readLong();
		this.accCode = in.readInt();
		// The 4 filler bytes after accCode are read and discarded so that totalFee starts at byte
		// offset 16; writeMDB2Stream writes 4 zero bytes in the same place.
		in.readFully(new byte[4]); //占位字段
		this.totalFee = in.readLong();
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
		out.writeLong(productId);
		out.writeInt(accCode);
		out.write(new byte[4]); //占位字段
		out.writeLong(totalFee);
		out.writeLong(ratingMeter);
	}

}
