/*
 * Reads a free-resource summary in the newer header order and reduces each new-layout record to
 * the older summary type. The header is error code, region code, user ID, a reserved int and the
 * count, 24 bytes in all. Each new-layout record is then parsed, and its account code, fee and
 * rating meter are copied into an old record; the getters expose only that old array.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBFreeResSumForNew;

import java.io.DataInputStream;

/**
 * 免费资源汇总
 * 
 */
public class ResponseGetRtaFreeResSumForNew extends AbstractResponseMDB {
	private long userId;
	private int regionCode;
	private int errorCode;
	private int freeCnt;
	private int reserved;
	private MDBFreeResSum[] freeResSum = null;
	private MDBFreeResSumForNew[] freeResSumForNew = null;

	public void readMDB4Stream(DataInputStream ois) throws Exception {
		errorCode = ois.readInt();
		regionCode = ois.readInt();
		userId = ois.readLong();
		reserved = ois.readInt();
		freeCnt = ois.readInt();
		// Both arrays share the length freeCnt, and the copy loop runs only after every new-layout
		// record is read, since it indexes the filled array.
		freeResSum = new MDBFreeResSum[freeCnt];
		freeResSumForNew = new MDBFreeResSumForNew[freeCnt];
		for (int i = 0; i < freeResSum.length; i++) {
			freeResSumForNew[i] = new MDBFreeResSumForNew();
			freeResSumForNew[i].readMDB4Stream(ois);
		}
		for (int i = 0; i < freeResSum.length; i++) {
			freeResSum[i] = new MDBFreeResSum();
			// Only these three fields survive the mapping; anything else the new record holds is
			// discarded.
			freeResSum[i].setAccCode(freeResSumForNew[i].getAccCode());
			freeResSum[i].setFee(freeResSumForNew[i].getFee());
			freeResSum[i].setRatingMeter(freeResSumForNew[i].getRatingMeter());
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

	public int getReserved() {
		return reserved;
	}

	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

}
