/*
 * Decodes the newer account bill reply, which puts an error code and a reserved int before the
 * account id and counts. It always reads bill details and books in the Ver2 layout. getBill and
 * getBook convert these into the older MDBCZJBillDetail and MDBCZJAccBookLimit shapes, so callers
 * see the same types as ResponseGetMDBBillDetialByAcctId. noSpeBookCnt ties readMDB4Stream and
 * setBook to the array size that getBook allocates.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBCZJAccBookLimit;
import com.ai.common.mdb.vo.MDBCZJAccBookLimitVer2;
import com.ai.common.mdb.vo.MDBCZJBillDetail;
import com.ai.common.mdb.vo.MDBCZJBillDetailVer2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新的版本的对象类，主要用来读bill和limit账本
 */
public class ResponseGetMDBBillDetialByAcctIdForNew extends AbstractResponseMDB {

	private int errorCode;
	private int reserved;

	private long accId;
	private int billCnt;
	private int bookCnt;
	private int noSpeBookCnt;

	private MDBCZJBillDetail[] billOld = null;
	private MDBCZJAccBookLimit[] bookOld = null;

	private MDBCZJBillDetailVer2[] bill = null;
	private MDBCZJAccBookLimitVer2[] book = null;

	@Override
	public void readMDB4Stream(DataInputStream input) throws Exception {
		readMDB4Stream(input, (short) 0x100);
	}
	/**
	 * iVer is accepted so the call matches the older reply, but it does not change the layout. The
	 * error code and reserved int come before the account id, and both counts come before any
	 * record.
	 */
	public void readMDB4Stream(DataInputStream input, short iVer) throws Exception {
		errorCode=input.readInt();
		reserved=input.readInt();
		accId = input.readLong();
		billCnt = input.readInt();
		bookCnt = input.readInt();
		checkCount(billCnt);
		checkCount(bookCnt);

		List<MDBCZJBillDetailVer2> billList = new ArrayList<MDBCZJBillDetailVer2>();
		for (int i = 0; i < billCnt; i++) {
			MDBCZJBillDetailVer2 item = new MDBCZJBillDetailVer2();
			item.readMDB4Stream(input);
			billList.add(item);
		}
		bill = billList.toArray(new MDBCZJBillDetailVer2[billList.size()]);

		// The count is reset before counting, so a second read on the same object does not add to
		// the previous total. Only books with spePayType 0 are counted.
		noSpeBookCnt = 0;
		List<MDBCZJAccBookLimitVer2> bookList = new ArrayList<MDBCZJAccBookLimitVer2>();
		for (int i = 0; i < bookCnt; i++) {
			MDBCZJAccBookLimitVer2 item = new MDBCZJAccBookLimitVer2();
			item.readMDB4Stream(input);
			bookList.add(item);

			if (item.getSpePayType() == 0) {
				noSpeBookCnt++;
			}
		}
		book = bookList.toArray(new MDBCZJAccBookLimitVer2[bookList.size()]);
	}

	private static void checkCount(int count) throws IOException {
		if (count < 0) {
			throw new IOException("Negative element count: " + count);
		}
	}

	public MDBCZJBillDetail[] getBill() {
		// Ver2 details read from the stream are converted afresh on each call. unpayFee is the
		// total fee minus the discount, so 500 and 80 give 420. The original account, serv and
		// service ids are set to 0.
		if (billOld != null) {
			return billOld;
		}

		if (bill != null) {
			MDBCZJBillDetail[] obj = new MDBCZJBillDetail[bill.length];
			for (int i = 0; i < obj.length; i++) {
				obj[i] = new MDBCZJBillDetail();
				obj[i].setAcctID(bill[i].getAcctId());
				obj[i].setOrigAcctID(0L);
				obj[i].setServID(0L);
				obj[i].setBillMonth(bill[i].getBillMonth());
				obj[i].setItemID(bill[i].getItemCode());
				obj[i].setServiceID(0);
				obj[i].setUnpayFee(bill[i].getTotalFeeMon() - bill[i].getDiscountFeeMon());
			}
			return obj;
		}

		return null;
	}

	public MDBCZJAccBookLimit[] getBook() {
		if (bookOld != null) {
			return bookOld;
		}

		if (book != null) {
			// The result holds only books with spePayType 0, in stream order. For example, a reply
			// with 4 books, 1 of them special, yields 3 entries.
			MDBCZJAccBookLimit[] obj = new MDBCZJAccBookLimit[noSpeBookCnt];
			int iCnt = 0;
			for (int i = 0; i < book.length; i++) {
				if (book[i].getSpePayType() == 0) {
					obj[iCnt] = new MDBCZJAccBookLimit();
					obj[iCnt].setAcctID(book[i].getAcctId());
					obj[iCnt].setAcctBookID(book[i].getBookType());
					obj[iCnt].setFillRuleID(0);
					obj[iCnt].setAcctBookFeeLimit(book[i].getBalance());
					obj[iCnt].setAcctBookValid(book[i].getValidDate());
					obj[iCnt].setAcctBookExpire(book[i].getExpireDate());
					iCnt++;
				}
			}
			return obj;
		}

		return null;
	}

	public void setBill(MDBCZJBillDetailVer2[] bill) {
		this.bill = bill;
	}

	public void setBook(MDBCZJAccBookLimitVer2[] book) {
		this.book = book;
		// getBook sizes its result by this count, so it is taken again from the books set here.
		noSpeBookCnt = 0;
		for (int i = 0; book != null && i < book.length; i++) {
			if (book[i].getSpePayType() == 0) {
				noSpeBookCnt++;
			}
		}
	}
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public int getReserved() {
		return reserved;
	}
	public void setReserved(int reserved) {
		this.reserved = reserved;
	}
}
