/*
 * Carries one monthly rent billing line, as held in the arrays of IntquiryOut: billing cycle start
 * and end, account, tariff item id and name, product and service ids, three fee amounts and a
 * discount mode. realFee is not computed from primalFee and discountFee here; each amount is
 * stored exactly as set.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 月租接口调用类
 */
public class CUserProdBill {

	/**
	 * 计费周期起始日
	 */
	private int startDate;

	/**
	 * 计费周期结束日
	 */
	private int endDate;

	/**
	 * 账户ID
	 */
	private long acctId;

	/**
	 * 资费ID
	 */
	private int itemId;

	/**
	 * 资费名称
	 */
	private String itemName;

	/**
	 *  产品资费ID
	 */
	private long prodId;
	
	/**
	 * 服务ID
	 */
	private long servId;
	
	/**
	 * 账期 月租原始金额
	 */
	private long primalFee;
	
	/**
	 * 账期 月租优惠金额
	 */
	private long discountFee;
	
	/**
	 * 账期 月租实际金额
	 */
	private long realFee;
	
	/**
	 * 优惠模式
	 */
	private String discountMode;

	/**
	 * The cycle bounds are ints, unlike the long yyyymmdd dates in the request records.
	 */
	public int getStartDate() {
		return startDate;
	}

	public void setStartDate(int startDate) {
		this.startDate = startDate;
	}

	public int getEndDate() {
		return endDate;
	}

	public void setEndDate(int endDate) {
		this.endDate = endDate;
	}

	public long getAcctId() {
		return acctId;
	}

	public void setAcctId(long acctId) {
		this.acctId = acctId;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public long getProdId() {
		return prodId;
	}

	public void setProdId(long prodId) {
		this.prodId = prodId;
	}

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}
	
	/**
	 * Amounts are whole longs with no unit conversion, so they are passed through in whatever unit
	 * the producer used.
	 */
	public long getPrimalFee() {
		return primalFee;
	}

	public void setPrimalFee(long primalFee) {
		this.primalFee = primalFee;
	}

	public long getDiscountFee() {
		return discountFee;
	}

	public void setDiscountFee(long discountFee) {
		this.discountFee = discountFee;
	}

	public long getRealFee() {
		return realFee;
	}

	public void setRealFee(long realFee) {
		this.realFee = realFee;
	}
	
	public String getDiscountMode() {
		return discountMode;
	}

	public void setDiscountMode(String discountMode) {
		this.discountMode = discountMode;
	}
	

}
