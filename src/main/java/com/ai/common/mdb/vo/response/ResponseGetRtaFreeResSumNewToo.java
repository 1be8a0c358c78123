/*
 * Decodes the newer summary reply and keeps the newer record type as is. Unlike
 * ResponseGetRtaFreeResSumNew, the header starts with the error code, then region code, user ID, a
 * reserved int and the count, 24 bytes in all, so the two classes cannot read the same stream.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBFreeResSumNew;

import java.io.DataInputStream;

/**
 * 新版需求的管道查询的免费资源汇总
 * 
 */
public class ResponseGetRtaFreeResSumNewToo extends AbstractResponseMDB {
	private long userId;
	private int regionCode;
	private int errorCode;
	private int freeCnt;
	private int reserved;
	private MDBFreeResSumNew[] freeResSum = null;

	public void readMDB4Stream(DataInputStream ois) throws Exception {
		errorCode = ois.readInt();
		regionCode = ois.readInt();
		userId = ois.readLong();
		// The reserved value is stored and exposed but not used in decoding; it must still be read
		// so that the count is taken from the right offset.
		reserved = ois.readInt();
		freeCnt = ois.readInt();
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

	public int getReserved() {
		return reserved;
	}

	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

}
