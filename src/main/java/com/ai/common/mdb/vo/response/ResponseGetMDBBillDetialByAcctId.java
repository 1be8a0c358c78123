/*
 * Decodes an account's bill details and account books in one of two layouts chosen by a version
 * number. Version 0 fills billOld and bookOld directly; any other version fills the Ver2 arrays,
 * which getBill and getBook convert on each call. Either way, the getters hand out the older
 * MDBCZJBillDetail and MDBCZJAccBookLimit shapes. noSpeBookCnt is kept by both the reader and
 * setBook; it counts the books with spePayType 0 and sizes the array getBook returns.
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

public class ResponseGetMDBBillDetialByAcctId extends AbstractResponseMDB {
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
		// Without an explicit version, the Ver2 layout is used, since 0x100 is not 0.
		readMDB4Stream(input, (short) 0x100);
	}

	public void readMDB4Stream(DataInputStream input, short iVer) throws Exception {
		accId = input.readLong();
		billCnt = input.readInt();
		bookCnt = input.readInt();
		// Both counts are checked before either list is read, so a negative value throws
		// IOException before any record is consumed.
		checkCount(billCnt);
		checkCount(bookCnt);

		if (iVer == 0) {
			List<MDBCZJBillDetail> billList = new ArrayList<MDBCZJBillDetail>();
			for (int i = 0; i < billCnt; i++) {
				MDBCZJBillDetail item = new MDBCZJBillDetail();
				item.readMDB4Stream(input);
				billList.add(item);
			}
			billOld = billList.toArray(new MDBCZJBillDetail[billList.size()]);

			List<MDBCZJAccBookLimit> bookList = new ArrayList<MDBCZJAccBookLimit>();
			for (int i = 0; i < bookCnt; i++) {
				MDBCZJAccBookLimit item = new MDBCZJAccBookLimit();
				item.readMDB4Stream(input);
				bookList.add(item);
			}
			bookOld = bookList.toArray(new MDBCZJAccBookLimit[bookList.size()]);
		} else {
			List<MDBCZJBillDetailVer2> billList = new ArrayList<MDBCZJBillDetailVer2>();
			for (int i = 0; i < billCnt; i++) {
				MDBCZJBillDetailVer2 item = new MDBCZJBillDetailVer2();
				item.readMDB4Stream(input);
				billList.add(item);
			}
			bill = billList.toArray(new MDBCZJBillDetailVer2[billList.size()]);

			noSpeBookCnt = 0;
			List<MDBCZJAccBookLimitVer2> bookList = new ArrayList<MDBCZJAccBookLimitVer2>();
			for (int i = 0; i < bookCnt; i++) {
				MDBCZJAccBookLimitVer2 item = new MDBCZJAccBookLimitVer2();
				item.readMDB4Stream(input);
				bookList.add(item);

				// Books with spePayType 0 are counted as they arrive, so getBook can size its
				// result without a second pass.
				if (item.getSpePayType() == 0) {
					noSpeBookCnt++;
				}
			}
			book = bookList.toArray(new MDBCZJAccBookLimitVer2[bookList.size()]);
		}
	}

	private static void checkCount(int count) throws IOException {
		if (count < 0) {
			throw new IOException("Negative element count: " + count);
		}
	}

	public MDBCZJBillDetail[] getBill() {
		// Old-layout details are returned as they are when present. Otherwise, each Ver2 entry is
		// converted into a new object on every call, so edits to the returned objects do not reach
		// bill.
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
				// The unpaid fee is the month's total minus its discount; for example, a total of
				// 1000 and a discount of 150 give 850. The original account, serv and service ids
				// are set to 0.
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
			// Only books with spePayType 0 are kept, in their original order. With 5 books of
			// which 2 are special, the result has length 3 and iCnt ends at 3.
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
}
