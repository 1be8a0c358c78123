/*
 * Decodes a monthly simulation response from a big-endian DataInputStream. The header is two longs
 * and three ints. Four sections follow in fixed order: function fees, promotion fees, bills and
 * discounts. Each section is an int count followed by that many records, and each record parses
 * itself. Fields keep their defaults, with arrays null, until readMDB4Stream runs; after that the
 * getters expose the decoded values.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBDiscountDtl;
import com.ai.common.mdb.vo.MDBFeeDtl;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetOdaSimulateMonth extends AbstractResponseMDB {
	private long requestId;

	private long userId;

	private int errorCode;

	private int tradeMark;

	private int planId;

	private int funcFeeCnt;
	private MDBFeeDtl funcFeeDtl[] = null;

	private int promFeeCnt;
	private MDBFeeDtl promFeeDtl[] = null;

	private int billCnt;
	private MDBBillDtl billDtl[] = null;

	private int discountCnt;
	private MDBDiscountDtl discountDtl[] = null;

	/**
	 * Reads strictly in stream order, so each section's count comes before its records, and moving
	 * any read shifts every later field. A count of zero gives an empty array rather than null. If
	 * the stream ends early, DataInputStream throws EOFException, and fields assigned before that
	 * point keep their new values.
	 */
	public void readMDB4Stream(DataInputStream ds) throws Exception {
		requestId = ds.readLong();
		userId = ds.readLong();
		errorCode = ds.readInt();
		tradeMark = ds.readInt();
		planId = ds.readInt();

		funcFeeCnt = ds.readInt();
		// A negative count is rejected here before any record is read, so the loop below never
		// runs with a bad bound.
		checkCount(funcFeeCnt);
		List<MDBFeeDtl> funcFeeList = new ArrayList<MDBFeeDtl>();
		for (int i = 0; i < funcFeeCnt; i++) {
			MDBFeeDtl dtl = new MDBFeeDtl();
			dtl.readMDB4Stream(ds);
			funcFeeList.add(dtl);
		}
		// Example: a funcFeeCnt of 3 gives a three-element array holding the records in the order
		// they appeared in the stream.
		funcFeeDtl = funcFeeList.toArray(new MDBFeeDtl[funcFeeList.size()]);

		promFeeCnt = ds.readInt();
		checkCount(promFeeCnt);
		List<MDBFeeDtl> promFeeList = new ArrayList<MDBFeeDtl>();
		for (int i = 0; i < promFeeCnt; i++) {
			MDBFeeDtl dtl = new MDBFeeDtl();
			dtl.readMDB4Stream(ds);
			promFeeList.add(dtl);
		}
		promFeeDtl = promFeeList.toArray(new MDBFeeDtl[promFeeList.size()]);

		billCnt = ds.readInt();
		checkCount(billCnt);
		List<MDBBillDtl> billList = new ArrayList<MDBBillDtl>();
		for (int i = 0; i < billCnt; i++) {
			MDBBillDtl dtl = new MDBBillDtl();
			dtl.readMDB4Stream(ds);
			billList.add(dtl);
		}
		billDtl = billList.toArray(new MDBBillDtl[billList.size()]);

		discountCnt = ds.readInt();
		checkCount(discountCnt);
		List<MDBDiscountDtl> discountList = new ArrayList<MDBDiscountDtl>();
		for (int i = 0; i < discountCnt; i++) {
			MDBDiscountDtl dtl = new MDBDiscountDtl();
			dtl.readMDB4Stream(ds);
			discountList.add(dtl);
		}
		discountDtl = discountList.toArray(new MDBDiscountDtl[discountList.size()]);
	}

	/**
	 * Guards every section count: only negatives throw, and zero passes and yields an empty
	 * section.
	 */
	private static void checkCount(int count) throws IOException {
		if (count < 0) {
			throw new IOException("Invalid element count: " + count);
		}
	}

	public int getBillCnt() {
		return billCnt;
	}

	public MDBBillDtl[] getBillDtl() {
		return billDtl;
	}

	public MDBDiscountDtl[] getDiscountDtl() {
		return discountDtl;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public int getFuncFeeCnt() {
		return funcFeeCnt;
	}

	public MDBFeeDtl[] getFuncFeeDtl() {
		return funcFeeDtl;
	}

	public int getPlanId() {
		return planId;
	}

	public int getPromFeeCnt() {
		return promFeeCnt;
	}

	public MDBFeeDtl[] getPromFeeDtl() {
		return promFeeDtl;
	}

	public long getRequestId() {
		return requestId;
	}

	public int getTradeMark() {
		return tradeMark;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * @return the discountCnt
	 */
	public int getDiscountCnt() {
		return discountCnt;
	}
}
