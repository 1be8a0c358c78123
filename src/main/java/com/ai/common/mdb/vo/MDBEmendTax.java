/*
 * Holds one fixed-size binary record: three item id/name pairs, then four longs for the fee, the
 * fee before tax adjustment, the tax rate and the tax fee. readMDB4Stream fills the fields in
 * stream order, and getMDBLength reports how many bytes that read consumes, so the two must change
 * together.
 */
package com.ai.common.mdb.vo;

public class MDBEmendTax extends AbstractMDB
{
  private int item1Id;
  private String item1Name;
  private int item2Id;
  private String item2Name;
  private int item3Id;
  private String item3Name;
  private long  fee; 
  //费用  
  private long  prevTaxFee;
  //补税前费用
  private long  taxRate;
  //补税比例
  private long  taxFee;
  //补税费用
  
  public long getFee() {
  	return fee;
  }
  
  public int getItem1Id() {
  	return item1Id;
  }
  
  public String getItem1Name() {
  	return item1Name;
  }
  
  public int getItem2Id() {
  	return item2Id;
  }
  
  public String getItem2Name() {
  	return item2Name;
  }
  
  public int getItem3Id() {
  	return item3Id;
  }
  
  public String getItem3Name() {
  	return item3Name;
  }
  
  public long getPrevTaxFee() {
  	return prevTaxFee;
  }
  
  public long getTaxRate() {
  	return taxRate;
  }
  
  public long getTaxFee() {
  	return taxFee;
  }
  
  public void setItem3Name(String item3Name) {
  	this.item3Name = item3Name;
  }
  
  public void setItem3Id(int item3Id) {
  	this.item3Id = item3Id;
  }
  
  public void setItem2Name(String item2Name) {
  	this.item2Name = item2Name;
  }
  
  public void setItem2Id(int item2Id) {
  	this.item2Id = item2Id;
  }
  
  public void setItem1Name(String item1Name) {
  	this.item1Name = item1Name;
  }
  
  public void setItem1Id(int item1Id) {
  	this.item1Id = item1Id;
  }
  
  public void setFee(long fee) {
  	this.fee = fee;
  }
  
  public void setPrevTaxFee(long prevTaxFee) {
  	this.prevTaxFee = prevTaxFee;
  }
  
  public void setTaxRate(long taxRate) {
  	this.taxRate = taxRate;
  }
  
  public void setTaxFee(long taxFee) {
  	this.taxFee = taxFee;
  }
	
	public MDBEmendTax ()
	{
	    
	}
	
	/**
	 * 得到MDB结构的长度
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getMDBLength() throws Exception
	{
		// 272 bytes = 3 × (4-byte int id + 76-byte name) + four 8-byte longs; names here are 76
		// bytes wide, not the 70 used by MDBEmendOther.
		return 272;
	}
	
	/** 
	 * 从MDB文件流中读取数据
	 * 
	 * @param in
	 * @throws Exception
	 */
	public void readMDB4Stream(java.io.DataInputStream in)throws Exception
	{
	    // Each id is read as a 4-byte big-endian int directly before its name, so the three pairs
	    // take up the first 240 bytes of the record.
	    this.item1Id		= in.readInt();
	    this.item1Name		= readFixedBytes(in,76);
	    this.item2Id		= in.readInt();
	    this.item2Name		= readFixedBytes(in,76);
	    this.item3Id		= in.readInt();
	    this.item3Name		= readFixedBytes(in,76);
	    
		// The four longs come in a fixed order: fee, prevTaxFee, taxRate, taxFee. Swapping two of
		// these lines would silently mix up their values, since all four have the same type and
		// width.
		this.fee			= in.readLong();
		this.prevTaxFee	    = in.readLong();
		this.taxRate	    = in.readLong();
		this.taxFee	  	    = in.readLong();
	}
	  
	/**
	 * 从VO写入MDB文件流
	 * 
	 * @param out
	 * @throws Exception
	 */
	public void writeMDB2Stream(java.io.DataOutputStream out)throws Exception
	{
		throw new Exception("writeMDB2Stream\u5a0c\u2103\u6e41\u7039\u70b5\u5e47");
	}	
}
