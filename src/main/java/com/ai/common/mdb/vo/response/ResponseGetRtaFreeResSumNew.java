/*
 * Decodes a free-resource summary reply whose records use the newer summary type and keeps them as
 * read, with no mapping. The header matches the older summary reply: user ID as a long, then
 * region code, error code and count as ints, 20 bytes before the first record.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBFreeResSumNew;

import java.io.DataInputStream;

public class ResponseGetRtaFreeResSumNew extends AbstractResponseMDB {
	private long userId;
	private int regionCode;
	private int errorCode;
	private int freeCnt;
	private MDBFreeResSumNew[] freeResSum = null;

	public void readMDB4Stream(DataInputStream ois) throws Exception {
		userId = ois.readLong(); 
		regionCode = ois.readInt();
		errorCode = ois.readInt();
		freeCnt = ois.readInt();
		// The records follow the header directly, with no padding; a zero count gives an empty
		// array.
		freeResSum = new MDBFreeResSumNew[freeCnt];
		for (int i = 0; i < freeResSum.length; i++) {
			freeResSum[i] = new MDBFreeResSumNew();
			freeResSum[i].readMDB4Stream(ois);
		}
	}

	public int getRegionCode() {
		return regionCode;
	}

	public long getUserId() {
		return userId;
	}

	public int getFreeCnt() {
		return freeCnt;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public MDBFreeResSumNew[] getFreeResSum() {
		return freeResSum;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public void setFreeCnt(int freeCnt) {
		this.freeCnt = freeCnt;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setFreeResSum(MDBFreeResSumNew[] freeResSum) {
		this.freeResSum = freeResSum;
	}

}
