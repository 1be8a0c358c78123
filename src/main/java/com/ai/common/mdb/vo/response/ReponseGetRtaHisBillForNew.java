/*
 * Decodes the newer layout of the same historical bill reply and presents it in the older shapes.
 * The header puts the error code first and both counts ahead of any record. The MDBBillDtlForNew
 * and MDBFreeResSumForNew records that follow are copied field by field into MDBBillDtl and
 * MDBFreeResSum. As a result, getBillDtl and getFreeResSum return the same types as
 * ReponseGetRtaHisBill. The new-type arrays are kept in fields, but no getter returns them.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBBillDtlForNew;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBFreeResSumForNew;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReponseGetRtaHisBillForNew extends AbstractResponseMDB {
	private long userId;
	private int regionCode;
	private int errorCode;
	
	private int billType;
	private int billDay;
	private int billCnt;
	private MDBBillDtl[] billDtl = null;
	private MDBBillDtlForNew[] billDtlForNew=null;
	
	private int freeResCnt;
	private MDBFreeResSum[] freeResSum = null;
	private MDBFreeResSumForNew[] freeResSumForNew=null;

	/**
	 * Unlike the older reply, errorCode, regionCode and userId come first in that order.
	 * freeResCnt is also read before any bill record, so the free-resource records start right
	 * after the last bill record with no count between them.
	 */
	public void readMDB4Stream(DataInputStream input)throws Exception{
		
		errorCode = input.readInt();
		regionCode = input.readInt();
		userId = input.readLong();
		billType=input.readInt();
		billDay=input.readInt();
		billCnt=input.readInt();
		freeResCnt=input.readInt();
		
		// Both counts are checked together before any record is read, so a negative value fails
		// with an IOException before any record bytes are consumed.
		checkCount(billCnt);
		checkCount(freeResCnt);
		List<MDBBillDtlForNew> dtlList=new ArrayList<MDBBillDtlForNew>();
		for(int i=0;i<billCnt;i++){
			MDBBillDtlForNew dtl=new MDBBillDtlForNew();
			dtl.readMDB4Stream(input);
			dtlList.add(dtl);
		}
		billDtlForNew=dtlList.toArray(new MDBBillDtlForNew[dtlList.size()]);
		// The converted array has the same length and order as the new one, so entry 2 of billDtl
		// comes from entry 2 of billDtlForNew. Each entry takes accCode, billTotal and discountFee
		// from its source record.
		billDtl=new MDBBillDtl[billDtlForNew.length];
		for(int i=0;i<billDtl.length;i++){
			billDtl[i]=new MDBBillDtl();
			billDtl[i].setAccCode(billDtlForNew[i].getAccCode());
			billDtl[i].setBillTotal(billDtlForNew[i].getBillTotal());
			billDtl[i].setDiscountFee(billDtlForNew[i].getDiscountFee());
		}
		List<MDBFreeResSumForNew> sumList=new ArrayList<MDBFreeResSumForNew>();
		for(int i=0;i<freeResCnt;i++){
			MDBFreeResSumForNew sum=new MDBFreeResSumForNew();
			sum.readMDB4Stream(input);
			sumList.add(sum);
		}
		freeResSumForNew=sumList.toArray(new MDBFreeResSumForNew[sumList.size()]);
		// Free-resource sums are converted the same way, copying accCode, fee and ratingMeter in
		// matching order.
		freeResSum=new MDBFreeResSum[freeResSumForNew.length];
		for(int i=0;i<freeResSum.length;i++){
			freeResSum[i]=new MDBFreeResSum();
			freeResSum[i].setAccCode(freeResSumForNew[i].getAccCode());
			freeResSum[i].setFee(freeResSumForNew[i].getFee());
			freeResSum[i].setRatingMeter(freeResSumForNew[i].getRatingMeter());
		}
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
