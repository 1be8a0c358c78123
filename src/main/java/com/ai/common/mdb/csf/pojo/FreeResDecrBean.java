/*
 * Serializable bean carrying the inputs of a free resource release: bill, user, amount, operator,
 * operation day, region, business type, transaction id, description, a reserved int and the
 * consumed resource items. It mirrors the fields of FreeResDecrRequest but holds ResItem objects
 * instead of bare int ids. It has no wire format of its own.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 
 * @Description: 调用mdb资源释放对象
 *
 */

public class FreeResDecrBean implements Serializable {

	private static final long serialVersionUID = 1176095883904024742L;

	private long billId;// 款单标识
	private long userId;// 服务标识
	private long amount;// 金额
	private long opId;// 操作标识
	private long doneDate;// 操作时间 YYYYMMDD
	private int regionCode;// 地区代码
	private int busiType;// 业务类型
	/**
	 * Not length-checked here; if this value is passed to FreeResDecrRequest, it must fit 32 UTF-8
	 * bytes or write throws.
	 */
	private String busilogId;// 交易标识
	/**
	 * The same applies with a 128-byte limit when written by FreeResDecrRequest.
	 */
	private String busiInfo;// 本次消费费用的描述(msg)
	private int reserve;// 预留字段
	/**
	 * Null until set; the setter keeps the given array reference.
	 */
	private ResItem[] resItem;// 资源消费信息

	
	public long getBillId() {
		return billId;
	}

	public void setBillId(long billId) {
		this.billId = billId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public long getOpId() {
		return opId;
	}

	public void setOpId(long opId) {
		this.opId = opId;
	}

	public long getDoneDate() {
		return doneDate;
	}

	public void setDoneDate(long doneDate) {
		this.doneDate = doneDate;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public int getBusiType() {
		return busiType;
	}

	public void setBusiType(int busiType) {
		this.busiType = busiType;
	}

	public String getBusilogId() {
		return busilogId;
	}

	public void setBusilogId(String busilogId) {
		this.busilogId = busilogId;
	}

	public String getBusiInfo() {
		return busiInfo;
	}

	public void setBusiInfo(String busiInfo) {
		this.busiInfo = busiInfo;
	}

	public int getReserve() {
		return reserve;
	}

	public void setReserve(int reserve) {
		this.reserve = reserve;
	}

	public ResItem[] getResItem() {
		return resItem;
	}

	public void setResItem(ResItem[] resItem) {
		this.resItem = resItem;
	}

	
}
