/*
 * Pairs a bill array with a book array, doing no processing; both stay null until their setters
 * are called.
 */
package com.ai.common.mdb.vo;

public class PackMDBAcctBill {
	private MDBCZJBillDetail bill[] = null;
	private MDBCZJAccBookLimit book[] = null;

	public MDBCZJBillDetail[] getBill() {
		return bill;
	}

	public MDBCZJAccBookLimit[] getBook() {
		return book;
	}

	public void setBook(MDBCZJAccBookLimit[] book) {
		this.book = book;
	}

	/**
	 * Stores the given array reference itself, null included.
	 */
	public void setBill(MDBCZJBillDetail[] bill) {
		this.bill = bill;
	}

}
