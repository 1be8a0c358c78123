/*
 * Decodes a free-resource summary reply: a 20-byte header holding the user ID as a long and the
 * region code, error code and record count as ints, followed by that many summary records parsed
 * by their own class. The setters let these fields be filled without a stream.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBFreeResSum;

import java.io.DataInputStream;

public class ResponseGetRtaFreeResSum extends AbstractResponseMDB {
	private long userId;
	private int regionCode;
	private int errorCode;
	private int freeCnt;
	private MDBFreeResSum[] freeResSum = null;

	public void readMDB4Stream(DataInputStream ois) throws Exception {
		
		userId = ois.readLong(); 
		regionCode = ois.readInt();
		errorCode = ois.readInt();
		freeCnt = ois.readInt();
		// The records are read only after the count, so a zero count leaves an empty array and a
		// negative one throws before any record is read.
		freeResSum = new MDBFreeResSum[freeCnt];
		for (int i = 0; i < freeResSum.length; i++) {
			freeResSum[i] = new MDBFreeResSum();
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

	public MDBFreeResSum[] getFreeResSum() {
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

	public void setFreeResSum(MDBFreeResSum[] freeResSum) {
		this.freeResSum = freeResSum;
	}

}
