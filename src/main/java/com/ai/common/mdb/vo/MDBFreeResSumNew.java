package com.ai.common.mdb.vo;

public class MDBFreeResSumNew extends AbstractMDB
{
	//------------private property---------
	private int		accCode;	/* 账目代码 */
	/**
	 * billMomth is spelt this way in the field, getter and setter alike. Callers must use
	 * getBillMomth and setBillMomth.
	 */
	private int		billMomth;	/* 账期 */
	private long	fee;		/* 累计费用 */	
	private long	ratingMeter;/* 累计算费使用量 */	

	
  	/**
		 * @return 返回 fee。
		 */
		public long getFee() {
			return fee;
	
	}
  	/**
		 * @return 返回 ratingMeter。
		 */
		public long getRatingMeter() {
			return ratingMeter;
	
	}
  	/**
		 * @param fee 要设置的 fee。
		 */
		public void setFee(long fee) {
			this.fee = fee;
	
		}
  	/**
		 * @param accCode 要设置的 accCode。
		 */
		public void setAccCode(int accCode) {
			this.accCode = accCode;
	
		}
  	/**
		 * @param billMomth 要设置的 billMomth。
		 */
		public void setBillMomth(int billMomth) {
			this.billMomth = billMomth;
	
		}
  	/**
		 * @param ratingMeter 要设置的 ratingMeter。
		 */
		public void setRatingMeter(long ratingMeter) {
			this.ratingMeter = ratingMeter;
	
		}
    
  /**
   * @return 返回 accCode。
   */
  public int getAccCode() {
    return accCode;
  }
  
  /**
   * @return 返回 billMomth。
   */
  public int getBillMomth() {
    return billMomth;
  }
  
	public MDBFreeResSumNew ()
	{        
	}	  
	
    /**
     * 得到MDB结构的长度
     * @return
     * @throws Exception
     */
    public  int getMDBLength() throws Exception
    {
        // 24 = 4 (accCode) + 4 (billMomth) + 8 (fee) + 8 (ratingMeter). This is the same layout as
        // MDBFreeResSumForNew.
        return 24;
    }
    
    
    /** 
     * 从MDB文件流中读取数据
     * @param in
     * @throws Exception
     */
    public void readMDB4Stream(java.io.DataInputStream in)
        throws Exception
    {
    	// Read order must match writeMDB2Stream: two ints, then two big-endian longs.
    	this.accCode    = in.readInt();             /* 账目代码 */
    	this.billMomth	= in.readInt();				/* 账期 */
    	this.fee		= in.readLong();			/* 累计费用 */ 
    	this.ratingMeter= in.readLong();			/* 累计算费使用量 */  
  
    }
      
    
    /**
     * 从VO写入MDB文件流
     * @param out
     * @throws Exception
     */
    public void writeMDB2Stream(java.io.DataOutputStream out)
        throws Exception
    {
    	// Same order and widths as readMDB4Stream, so a written record reads back unchanged.
    	out.writeInt(accCode); 
    	out.writeInt(billMomth);			/* 账期 */
    	out.writeLong(fee);					/* 累计费用 */ 
    	out.writeLong(ratingMeter);			/* 累计算费使用量 */    
    }
}
