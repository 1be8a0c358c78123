/*
 * Request for the bill and account-book query, carrying account id, region, bill month and source.
 * All four fields are primitives, so any field left unset defaults to 0.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.Serializable;

/**
 * 取长江付版账单账务查询接口-请求
 */
public class MDBBillDetialIn implements Serializable
{
	/**
	 * Fixed serial version; changing it makes instances serialized with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -5377835934428668801L;

	// 帐户实例ID
	private long acctId;

	// 区域编码
	private int regionCode;

	// 账单月
	private int billMonth;
	
	// 系统来源：具体取值见MDB_SOURCE_DEF
	private int source;

	public long getAcctId() {
		return acctId;
	}

	public void setAcctId(long acctId) {
		this.acctId = acctId;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public int getBillMonth() {
		return billMonth;
	}

	/**
	 * The value is stored without any check on its format or range.
	 */
	public void setBillMonth(int billMonth) {
		this.billMonth = billMonth;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}
	
}
