/*
 * Decodes a list of additional rating detail records. The layout is an int count, four skipped
 * bytes, then that many MDBRtaAddDetail records, each parsing itself, stored in stream order.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBRtaAddDetail;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetRtaAddDetail extends AbstractResponseMDB {
	private int number;
	private MDBRtaAddDetail rtaAddDetail[] = null;

	public void readMDB4Stream(DataInputStream ds) throws Exception {
		// The count is checked only after the four bytes following it are consumed, so on a
		// negative value the stream is already past them.
		number = ds.readInt();
		// skip 4 bytes after the count
		ds.read(new byte[4]);
		if (number < 0) {
			throw new IOException("Invalid element count: " + number);
		}
		List<MDBRtaAddDetail> list = new ArrayList<MDBRtaAddDetail>();
		for (int i = 0; i < number; i++) {
			MDBRtaAddDetail detail = new MDBRtaAddDetail();
			detail.readMDB4Stream(ds);
			list.add(detail);
		}
		rtaAddDetail = list.toArray(new MDBRtaAddDetail[list.size()]);
	}

	public int getNumber() {
		return number;
	}

	/**
	 * The setters assign values directly and do not keep number in step with the array length.
	 */
	public void setNumber(int number) {
		this.number = number;
	}

	public MDBRtaAddDetail[] getRtaAddDetail() {
		return rtaAddDetail;
	}

	public void setRtaAddDetail(MDBRtaAddDetail[] rtaAddDetail) {
		this.rtaAddDetail = rtaAddDetail;
	}
	
	

}
