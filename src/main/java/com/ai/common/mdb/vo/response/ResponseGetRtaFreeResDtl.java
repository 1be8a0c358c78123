/*
 * Decodes a free-resource detail reply from a binary stream: a count, four padding bytes, then
 * that many detail records, each parsed by its own record class and kept in an array that the
 * getters return.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBFreeResDtl;

import java.io.DataInputStream;

public class ResponseGetRtaFreeResDtl extends AbstractResponseMDB {
	private int freeCnt;
	private MDBFreeResDtl[] freeResDtl = null;

	public void readMDB4Stream(DataInputStream ois) throws Exception {
		freeCnt = ois.readInt();
		byte[] pad = new byte[4];
		ois.read(pad);
		// A zero count yields an empty array, and a negative one makes the array creation throw
		// NegativeArraySizeException.
		freeResDtl = new MDBFreeResDtl[freeCnt];
		for (int i = 0; i < freeResDtl.length; i++) {
			freeResDtl[i] = new MDBFreeResDtl();
			freeResDtl[i].readMDB4Stream(ois);
		}
	}

	public int getFreeCnt() {
		return freeCnt;
	}

	public MDBFreeResDtl[] getFreeResDtl() {
		return freeResDtl;
	}

	public void setFreeResDtl(MDBFreeResDtl[] freeResDtl) {
		this.freeResDtl = freeResDtl;
	}

	public void setFreeCnt(int freeCnt) {
		this.freeCnt = freeCnt;
	}
}
