/*
 * Decodes a consumption-deduction reply. The reply has a header of user id, error code, a reserved
 * int and a deduction count, then four further bytes, then that many MDBCZJConsumeDeduct records
 * read one after another from the same stream.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBCZJConsumeDeduct;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetConsumeDeductForNew extends AbstractResponseMDB{

	
	private static final long serialVersionUID = 2222992989141274592L;
	private long userId;
	private int errorCode;
	private int reserved;
	
	private int deductCount;

	private MDBCZJConsumeDeduct[] consumeDeduct = null;

	@Override
	public void readMDB4Stream(DataInputStream input) throws Exception {
		userId = input.readLong();
		errorCode =input.readInt();
		reserved=input.readInt();
		deductCount = input.readInt();
		// The four bytes after the count are read and dropped so the first record starts at the
		// right offset. readFully blocks until all four arrive, or throws EOFException if the
		// stream ends first.
		byte[] byte4=new byte[4];
		input.readFully(byte4);
		// The count is checked only after those four bytes are consumed. A negative value throws
		// IOException, while zero leaves an empty, non-null array.
		if (deductCount < 0) {
			throw new IOException("Negative element count: " + deductCount);
		}
		List<MDBCZJConsumeDeduct> deductList = new ArrayList<MDBCZJConsumeDeduct>();
		for (int i = 0; i < deductCount; i++) {
			MDBCZJConsumeDeduct deduct = new MDBCZJConsumeDeduct();
			deduct.readMDB4Stream(input);
			deductList.add(deduct);
		}
		consumeDeduct = deductList.toArray(new MDBCZJConsumeDeduct[deductList.size()]);
	}


	public long getUserId() {
		return userId;
	}


	public int getErrorCode() {
		return errorCode;
	}


	public int getReserved() {
		return reserved;
	}


	public int getDeductCount() {
		return deductCount;
	}


	public MDBCZJConsumeDeduct[] getConsumeDeduct() {
		return consumeDeduct;
	}


	public void setUserId(long userId) {
		this.userId = userId;
	}


	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}


	public void setReserved(int reserved) {
		this.reserved = reserved;
	}


	public void setDeductCount(int deductCount) {
		this.deductCount = deductCount;
	}


	public void setConsumeDeduct(MDBCZJConsumeDeduct[] consumeDeduct) {
		this.consumeDeduct = consumeDeduct;
	}
}
