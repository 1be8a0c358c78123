/*
 * Holds the same six values as MDBItemDtl in a 40-byte layout. Four pad bytes come after the three
 * ints, so fee and the later longs start at offset 16 instead of 12. Only reading is supported,
 * because writeMDB2Stream always throws. Feeding this class data laid out for MDBItemDtl would
 * shift every long by four bytes.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBItemDtlForNew extends AbstractMDB
{
	private int item2AccCode;
	private int item3AccCode;
	private int itemSource;
	private long fee;
	private long ratingMeter;
	/**
	 * 扣除的减免费用
	 */
	private long feeDerated; 
	
	public long getFee() {
		return fee;
	}
	public long getFeeDerated() { 
		return feeDerated;
	}
	public int getItem2AccCode() {
		return item2AccCode;
	}
	public int getItem3AccCode() {
		return item3AccCode;
	}
	public int getItemSource() {
		return itemSource;
	}
	public long getRatingMeter() {
		return ratingMeter;
	}
	public void setRatingMeter(long ratingMeter) {
		this.ratingMeter = ratingMeter;
	}
	public void setItemSource(int itemSource) {
		this.itemSource = itemSource;
	}
	public void setItem3AccCode(int item3AccCode) {
		this.item3AccCode = item3AccCode;
	}
	public void setItem2AccCode(int item2AccCode) {
		this.item2AccCode = item2AccCode;
	}
	public void setFeeDerated(long feeDerated) {
		this.feeDerated = feeDerated;
	}
	public void setFee(long fee) {
		this.fee = fee;
	}
	/**
	 * 12 bytes of ints, plus 4 pad, plus 24 bytes of longs, gives 40. The pad is the only
	 * difference from MDBItemDtl's 36.
	 */
	public int getMDBLength() throws Exception
	{
		return 40;
	}
	public void readMDB4Stream(DataInputStream stream) throws Exception
	{
		this.item2AccCode	= stream.readInt();
		this.item3AccCode	= stream.readInt();
		this.itemSource	= stream.readInt();
		// 4字节对齐填充
		byte reserve[]=new byte[4];
		// readFully either consumes all four pad bytes or throws EOFException. The bytes
		// themselves are discarded.
		stream.readFully(reserve);
		this.fee	= stream.readLong();
		this.ratingMeter	= stream.readLong();
		this.feeDerated	= stream.readLong();
		
	}
	/**
	 * Always throws before touching the stream, so callers can't write this record.
	 */
	public void writeMDB2Stream(DataOutputStream stream) throws Exception
	{
		throw new Exception("writeMDB2Stream\u5a0c\u2103\u6e41\u7039\u70b5\u5e47");
	}

}
