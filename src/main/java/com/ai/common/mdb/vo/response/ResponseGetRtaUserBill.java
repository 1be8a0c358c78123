/*
 * Decodes a user bill reply: the user ID as a long, then region code, error code and bill count as
 * ints, followed by that many bill detail records, each parsed by its own class. The fields are
 * exposed through getters and setters.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBUserBillDtl;

import java.io.DataInputStream;

public class ResponseGetRtaUserBill extends AbstractResponseMDB {
	private long userId;
	private int regionCode;
	private int errorCode;
	private int billCnt;
	private MDBUserBillDtl[] userBillDtl = null;

	public void readMDB4Stream(DataInputStream ois) throws Exception {

		userId = ois.readLong();
		regionCode = ois.readInt();
		errorCode = ois.readInt();
		billCnt = ois.readInt();
		// The array is sized from the count just read; a later setBillCnt call does not resize it,
		// so the count and the array length can differ after manual setting.
		userBillDtl = new MDBUserBillDtl[billCnt];
		for (int i = 0; i < userBillDtl.length; i++) {
			userBillDtl[i] = new MDBUserBillDtl();
			userBillDtl[i].readMDB4Stream(ois);
		}
	}

	public int getRegionCode() {
		return regionCode;
	}

	public long getUserId() {
		return userId;
	}

	public int getBillCnt() {
		return billCnt;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public MDBUserBillDtl[] getUserBillDtl() {
		return userBillDtl;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public void setBillCnt(int billCnt) {
		this.billCnt = billCnt;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setUserBillDtl(MDBUserBillDtl[] userBillDtl) {
		this.userBillDtl = userBillDtl;
	}

}
