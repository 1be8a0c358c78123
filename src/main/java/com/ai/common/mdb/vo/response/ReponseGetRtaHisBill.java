/*
 * Decodes one historical bill reply from a DataInputStream. The reply has a header of user id,
 * region code, error code, bill type and bill day, then a counted run of MDBBillDtl records, then
 * a counted run of MDBFreeResSum records. readMDB4Stream fills every field in one pass, so the
 * getters hold decoded values only after it returns. The setters let callers build or change a
 * reply by hand without touching the stream.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReponseGetRtaHisBill extends AbstractResponseMDB {
	private long userId;
	private int regionCode;
	private int errorCode;

	private int billType;
	private int billDay;
	private int billCnt;
	private MDBBillDtl[] billDtl = null;

	private int freeResCnt;
	private MDBFreeResSum[] freeResSum = null;

	@Override
	public void readMDB4Stream(DataInputStream input) throws Exception {
		userId = input.readLong();
		regionCode = input.readInt();
		errorCode = input.readInt();
		billType = input.readInt();
		billDay = input.readInt();
		billCnt = input.readInt();
		// A negative count stops decoding with an IOException. A count of zero yields an empty
		// array rather than null.
		checkCount(billCnt);
		List<MDBBillDtl> dtlList = new ArrayList<MDBBillDtl>();
		for (int i = 0; i < billCnt; i++) {
			MDBBillDtl dtl = new MDBBillDtl();
			dtl.readMDB4Stream(input);
			dtlList.add(dtl);
		}
		billDtl = dtlList.toArray(new MDBBillDtl[dtlList.size()]);

		freeResCnt = input.readInt();
		checkCount(freeResCnt);
		List<MDBFreeResSum> sumList = new ArrayList<MDBFreeResSum>();
		for (int i = 0; i < freeResCnt; i++) {
			MDBFreeResSum sum = new MDBFreeResSum();
			sum.readMDB4Stream(input);
			sumList.add(sum);
		}
		freeResSum = sumList.toArray(new MDBFreeResSum[sumList.size()]);
	}

	private static void checkCount(int count) throws IOException {
		if (count < 0) {
			throw new IOException("Negative element count: " + count);
		}
	}

	public int getRegionCode() {
		return regionCode;
	}

	public long getUserId() {
		return userId;
	}

	public int getFreeResCnt() {
		return freeResCnt;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public int getBillCnt() {
		return billCnt;
	}

	public int getBillDay() {
		return billDay;
	}

	public MDBBillDtl[] getBillDtl() {
		return billDtl;
	}

	public int getBillType() {
		return billType;
	}

	public MDBFreeResSum[] getFreeResSum() {
		return freeResSum;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public void setFreeResCnt(int freeResCnt) {
		this.freeResCnt = freeResCnt;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setBillType(int billType) {
		this.billType = billType;
	}

	public void setBillDtl(MDBBillDtl[] billDtl) {
		this.billDtl = billDtl;
	}

	public void setBillDay(int billDay) {
		this.billDay = billDay;
	}

	public void setBillCnt(int billCnt) {
		this.billCnt = billCnt;
	}

	public void setFreeResSum(MDBFreeResSum[] freeResSum) {
		this.freeResSum = freeResSum;
	}

}
