/*
 * Reads free-resource details in the newer record layout and copies each one into the older detail
 * record type, so callers get the same array type that the older reply offers. The stream holds a
 * count, four padding bytes, then the new-layout records. readMDB4Stream first parses all of them,
 * then builds a parallel old-structure array field by field. Only the old-structure array is
 * exposed; the new-layout array stays private. addhistory is separate: it returns a fixed list of
 * hand-filled records without reading the stream or changing any field.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBFreeResDtlForNew;

import java.io.DataInputStream;

/**
 * 新版需求的管道查询后，将查询结果映射到老结构
 * 
 */
public class ResponseGetRtaFreeResDtlForNew extends AbstractResponseMDB {
	private int freeCnt;
	private MDBFreeResDtl[] freeResDtl = null;
	/**
	 * Holds the records as read from the stream; after a read, index i here matches index i of
	 * freeResDtl.
	 */
	private MDBFreeResDtlForNew[] freeResDtlForNew = null;

	public void readMDB4Stream(DataInputStream ois) throws Exception {
		freeCnt = ois.readInt();
		byte[] pad = new byte[4];
		// readFully blocks until all four padding bytes arrive and throws EOFException if the
		// stream ends first, so the first record is read right after them.
		ois.readFully(pad);
		// A count of zero gives two empty arrays; a negative count throws
		// NegativeArraySizeException here, before any record is read.
		freeResDtlForNew = new MDBFreeResDtlForNew[freeCnt];
		for (int i = 0; i < freeResDtlForNew.length; i++) {
			freeResDtlForNew[i] = new MDBFreeResDtlForNew();
			freeResDtlForNew[i].readMDB4Stream(ois);
		}
		// This second pass needs the first one to be complete, since it indexes freeResDtlForNew
		// by the same i; both arrays have length freeCnt.
		freeResDtl = new MDBFreeResDtl[freeCnt];
		for (int i = 0; i < freeResDtl.length; i++) {
			freeResDtl[i] = new MDBFreeResDtl();
			// Fields are copied one to one, so a field of the new record that is not listed below
			// does not reach the result.
			freeResDtl[i].setServID(freeResDtlForNew[i].getServID());
			freeResDtl[i].setGroupId(freeResDtlForNew[i].getGroupId());
			freeResDtl[i].setDoneCode(freeResDtlForNew[i].getDoneCode());
			freeResDtl[i].setRegionCode(freeResDtlForNew[i].getRegionCode());
			freeResDtl[i].setRecordType(freeResDtlForNew[i].getRecordType());
			// The cast narrows the product ID to int for the older record; a value outside the int
			// range would not be kept intact.
			freeResDtl[i].setFreeResProdID((int) freeResDtlForNew[i]
					.getFreeResProdID());
			freeResDtl[i].setFreeResItemID(freeResDtlForNew[i]
					.getFreeResItemID());
			freeResDtl[i].setFreeResLimit(freeResDtlForNew[i]
					.getFreeResLimit());
			freeResDtl[i].setValidDate(freeResDtlForNew[i].getValidDate());
			freeResDtl[i].setExpireDate(freeResDtlForNew[i].getExpireDate());
			freeResDtl[i].setServiceType(freeResDtlForNew[i].getServiceType());
			freeResDtl[i].setFreeResUsed(freeResDtlForNew[i].getFreeResUsed());
			freeResDtl[i].setRiskFreeResUsed(freeResDtlForNew[i]
					.getRiskFreeResUsed());
			freeResDtl[i].setNewValidDate(freeResDtlForNew[i]
					.getNewValidDate());
			freeResDtl[i].setNewExpireDate(freeResDtlForNew[i]
					.getNewExpireDate());
			freeResDtl[i].setCycleDate(freeResDtlForNew[i].getCycleDate());
			freeResDtl[i].setFreezeFreeResUsed(freeResDtlForNew[i]
					.getFreezeFreeResUsed());
			freeResDtl[i].setFreezeRiskFreeResUsed(freeResDtlForNew[i]
					.getFreezeRiskFreeResUsed());
			freeResDtl[i].setOnlineFreeResUsed(freeResDtlForNew[i]
					.getOnlineFreeResUsed());
			freeResDtl[i].setHistoryUsed(freeResDtlForNew[i].getHistoryUsed());
			freeResDtl[i].setForwardExpireDate(freeResDtlForNew[i]
					.getForwardExpireDate());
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

	/**
	 * Builds a new four-element array from constant values on each call; the local array shadows
	 * the field, so freeResDtl and freeCnt keep whatever readMDB4Stream or the setters left.
	 */
	public MDBFreeResDtl[] addhistory() {
		MDBFreeResDtl[] freeResDtl = new MDBFreeResDtl[4];
		MDBFreeResDtl m1 = new MDBFreeResDtl();
		m1.setServID(1301748774l);
		m1.setGroupId(0l);
		m1.setDoneCode(65002598237187l);
		m1.setRegionCode(571);
		m1.setRecordType(10);
		m1.setFreeResProdID(70693008);
		m1.setFreeResItemID(6033041);
		m1.setFreeResLimit(512000l);
		m1.setValidDate(20150901000000l);
		m1.setExpireDate(20151001000000l);
		m1.setServiceType(0);
		m1.setFreeResUsed(5120l);
		m1.setRiskFreeResUsed(0l);
		m1.setNewValidDate(0l);
		m1.setNewExpireDate(0l);
		m1.setCycleDate(0l);
		m1.setFreezeFreeResUsed(0l);
		m1.setFreezeRiskFreeResUsed(0l);
		m1.setOnlineFreeResUsed(0l);
		// This first record carries a history value of minus one, while the other three carry the
		// same positive value and a nonzero forward expire date.
		m1.setHistoryUsed(-1l);
		m1.setForwardExpireDate(0l);

		MDBFreeResDtl m5 = new MDBFreeResDtl();
		m5.setServID(1301748774l);
		m5.setGroupId(0l);
		m5.setDoneCode(65002598237187l);
		m5.setRegionCode(571);
		m5.setRecordType(1);
		m5.setFreeResProdID(70693008);
		m5.setFreeResItemID(6033041);
		m5.setFreeResLimit(512000l);
		m5.setValidDate(20150901000000l);
		m5.setExpireDate(20151001000000l);
		m5.setServiceType(0);
		m5.setFreeResUsed(102400l);
		m5.setRiskFreeResUsed(0l);
		m5.setNewValidDate(0l);
		m5.setNewExpireDate(0l);
		m5.setCycleDate(0l);
		m5.setFreezeFreeResUsed(0l);
		m5.setFreezeRiskFreeResUsed(0l);
		m5.setOnlineFreeResUsed(0l);
		m5.setHistoryUsed(51200l);
		m5.setForwardExpireDate(20151101000000l);

		MDBFreeResDtl m6 = new MDBFreeResDtl();
		m6.setServID(1301748774l);
		m6.setGroupId(0l);
		m6.setDoneCode(65002598237187l);
		m6.setRegionCode(571);
		m6.setRecordType(10);
		m6.setFreeResProdID(70693008);
		m6.setFreeResItemID(6033041);
		m6.setFreeResLimit(512000l);
		m6.setValidDate(20150901000000l);
		m6.setExpireDate(20151001000000l);
		m6.setServiceType(0);
		m6.setFreeResUsed(204800l);
		m6.setRiskFreeResUsed(0l);
		m6.setNewValidDate(0l);
		m6.setNewExpireDate(0l);
		m6.setCycleDate(0l);
		m6.setFreezeFreeResUsed(0l);
		m6.setFreezeRiskFreeResUsed(0l);
		m6.setOnlineFreeResUsed(0l);
		m6.setHistoryUsed(51200l);
		m6.setForwardExpireDate(20151101000000l);

		MDBFreeResDtl m7 = new MDBFreeResDtl();
		m7.setServID(1301748774l);
		m7.setGroupId(0l);
		m7.setDoneCode(65002598237187l);
		m7.setRegionCode(571);
		m7.setRecordType(10);
		m7.setFreeResProdID(70693008);
		m7.setFreeResItemID(6800011);
		m7.setFreeResLimit(102400l);
		m7.setValidDate(20150901000000l);
		m7.setExpireDate(20151001000000l);
		m7.setServiceType(0);
		m7.setFreeResUsed(51200l);
		m7.setRiskFreeResUsed(0l);
		m7.setNewValidDate(0l);
		m7.setNewExpireDate(0l);
		m7.setCycleDate(0l);
		m7.setFreezeFreeResUsed(0l);
		m7.setFreezeRiskFreeResUsed(0l);
		m7.setOnlineFreeResUsed(0l);
		m7.setHistoryUsed(51200l);
		m7.setForwardExpireDate(20151101000000l);

		// The array holds m1, m5, m6 and m7 in that order, and each call returns fresh objects, so
		// callers do not share instances.
		freeResDtl[0] = m1;
		freeResDtl[1] = m5;
		freeResDtl[2] = m6;
		freeResDtl[3] = m7;
		return freeResDtl;

	}
}
