/*
 * Holds an order entry whose product id is a long, stored as a 24-byte big-endian record that
 * readMDB4Stream and writeMDB2Stream handle in the same field order.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBOrderForNew extends AbstractMDB {

	private long productId;  //返回值
	private short productType; //返回值
	private int count;
	private int validDate; //返回值
	private int expireDate; //返回值

	public int getCount() {
		return count;
	}
	public int getExpireDate() {
		return expireDate;
	}
	public short getProductType() {
		return productType;
	}
	public int getValidDate() {
		return validDate;
	}
	public long getProductId() {
		return productId;
	}

	public void setValidDate(int validDate) {
		this.validDate = validDate;
	}

	public void setProductType(short productType) {
		this.productType = productType;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setExpireDate(int expireDate) {
		this.expireDate = expireDate;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getMDBLength() throws Exception{
		// 8 (productId) + 2 (productType) + 2 reserved + 4 (count) + 4 (validDate) + 4
		// (expireDate) = 24.
		return 24;
	}

	@Override
	public void readMDB4Stream(DataInputStream dis) throws Exception{
		this.productId = dis.readLong();
		this.productType = dis.readShort();
		// 两个字节保留字
		dis.readFully(new byte[2]);
		// After the 2 reserved bytes, count starts at offset 12, and the three ints end at 24.
		this.count = dis.readInt();
		this.validDate = dis.readInt();
		this.expireDate = dis.readInt();
	}

	@Override
	public void writeMDB2Stream(DataOutputStream dos) throws Exception{
		dos.writeLong(this.productId);
		dos.writeShort(productType);
		// The reserved bytes are always written as zeros, whatever was read there.
		dos.write(new byte[2]);
		dos.writeInt(count);
		dos.writeInt(validDate);
		dos.writeInt(expireDate);
	}


}
