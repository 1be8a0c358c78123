/*
 * Holds one fixed-size binary record: three item id/name pairs, then an amount and a fee, filled
 * by readMDB4Stream from a DataInputStream. getMDBLength reports the record width, which must
 * equal what readMDB4Stream consumes so callers can step through the stream record by record.
 */
package com.ai.common.mdb.vo;

public class MDBEmendOther extends AbstractMDB
{
	private int item1Id;
	private String item1Name;
	private int item2Id;
	private String item2Name;
	private int item3Id;
	private String item3Name;
	private long amount;              //金额
	private long fee;                 //费用  
	    
	public MDBEmendOther ()
	{       
	}
	
	

	public int getItem1Id() {
		return item1Id;
	}

	public void setItem1Id(int item1Id) {
		this.item1Id = item1Id;
	}



	public String getItem1Name() {
		return item1Name;
	}



	public void setItem1Name(String item1Name) {
		this.item1Name = item1Name;
	}



	public int getItem2Id() {
		return item2Id;
	}



	public void setItem2Id(int item2Id) {
		this.item2Id = item2Id;
	}



	public String getItem2Name() {
		return item2Name;
	}



	public void setItem2Name(String item2Name) {
		this.item2Name = item2Name;
	}



	public int getItem3Id() {
		return item3Id;
	}



	public void setItem3Id(int item3Id) {
		this.item3Id = item3Id;
	}



	public String getItem3Name() {
		return item3Name;
	}



	public void setItem3Name(String item3Name) {
		this.item3Name = item3Name;
	}



	public long getAmount() {
		return amount;
	}



	public void setAmount(long amount) {
		this.amount = amount;
	}



	public long getFee() {
		return fee;
	}



	public void setFee(long fee) {
		this.fee = fee;
	}



	/**
	 * 得到MDB结构的长度
	 * @return
	 * @throws Exception
	 */
	public  int getMDBLength() throws Exception
	{
	    // 238 bytes = 3 × (4-byte int id + 70-byte name) + two 8-byte longs; update this whenever
	    // a field width in readMDB4Stream changes.
	    return 238;
	}
	
	
	/** 
	 * 从MDB文件流中读取数据
	 * @param in
	 * @throws Exception
	 */
	public void readMDB4Stream(java.io.DataInputStream in)
	    throws Exception
	{
		// Fields are read in file order using DataInputStream's big-endian format. Reordering
		// these lines shifts every later field, and a stream that ends early raises EOFException.
		item1Id		= in.readInt();
		item1Name   = readFixedBytes(in,70);
		item2Id		= in.readInt();
		item2Name   = readFixedBytes(in,70);
		item3Id		= in.readInt();
		item3Name   = readFixedBytes(in,70);
		
		amount		= in.readLong();
		fee			= in.readLong();
	}
	  
	
	/**
	 * 从VO写入MDB文件流
	 * @param out
	 * @throws Exception
	 */
	public void writeMDB2Stream(java.io.DataOutputStream out)
	    throws Exception
	{
		throw new Exception("writeMDB2Stream\u5a0c\u2103\u6e41\u7039\u70b5\u5e47");
	}	
}
