/*
 * Maps a 24-byte binary record of product id, account code, total fee and rating meter to and from
 * DataInput and DataOutput streams. readMDB4Stream and writeMDB2Stream use the same field order,
 * so a record written here reads back unchanged.
 */
package com.ai.common.mdb.vo;

/**
 * 响铃，语音信箱的免费资源数据文件
 * 
 *
 */
public class MDBFeeDtl extends AbstractMDB{

	private int	 productId;
	private int  accCode;
	private long totalFee;
	private long ratingMeter;
	
	
	public int getAccCode() {
		return accCode;
	}

	public int getProductId() {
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

	public void setProductId(int productId) {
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
		// 24 bytes = two 4-byte ints (productId, accCode) + two 8-byte longs (totalFee,
		// ratingMeter), with no filler.
		return 24;
	}

	/**
	 * 从MDB文件流中读取数据
	 * 
	 * 
	 * @param in
	 * @throws Exception
	 */
	public void readMDB4Stream(java.io.DataInputStream in) throws Exception {
		this.productId = in.readInt();
		this.accCode = in.readInt();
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
		// The order must mirror readMDB4Stream exactly, since the format carries no field tags or
		// separators.
		out.writeInt(productId);
		out.writeInt(accCode);
		out.writeLong(totalFee);
		out.writeLong(ratingMeter);
	}

}
