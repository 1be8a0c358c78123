/*
 * Response of the bill query, pairing an array of bill records with an array of account-book
 * records. Nothing ties the lengths of the two arrays together.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBCZJAccBookLimit;
import com.ai.common.mdb.vo.MDBCZJBillDetail;

import java.io.Serializable;

/**
 * 取长江付版账单账务查询接口-响应
 */
public class MDBBillDetialOut implements Serializable
{
	private static final long serialVersionUID = 1990922980058935777L;
	
	//账单信息数组
	private MDBCZJBillDetail[] bill;
	//账本明细数组
	private MDBCZJAccBookLimit[] book;

	public MDBCZJBillDetail[] getBill() {
		return bill;
	}
	/**
	 * Both setters store the given array reference without copying it.
	 */
	public void setBill(MDBCZJBillDetail[] bill) {
		this.bill = bill;
	}
	public MDBCZJAccBookLimit[] getBook() {
		return book;
	}
	public void setBook(MDBCZJAccBookLimit[] book) {
		this.book = book;
	}
}
