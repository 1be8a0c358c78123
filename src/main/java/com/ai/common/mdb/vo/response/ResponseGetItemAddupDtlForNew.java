/*
 * Decodes the newer item accumulation reply, laid out as a count, four skipped bytes and that many
 * MDBItemAddupDtlForNew records. Each record is then converted into the older MDBItemAddupDtl, so
 * getItemAddupDtl returns the same type as ResponseGetItemAddupDtl. The new-type array is kept in
 * a field, but no getter returns it.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBItemAddupDtl;
import com.ai.common.mdb.vo.MDBItemAddupDtlForNew;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetItemAddupDtlForNew extends AbstractResponseMDB{

	private int itemCnt;
	
	private MDBItemAddupDtl[] itemAddupDtl=null;
	private MDBItemAddupDtlForNew[] itemAddupDtlForNew=null;
	
	@Override
	public void readMDB4Stream(DataInputStream input) throws Exception {
		itemCnt=input.readInt();
		byte [] byte4=new byte[4];
		// readFully takes exactly the four bytes between the count and the first record, or throws
		// EOFException if the stream ends first.
		input.readFully(byte4);
		if(itemCnt<0){
			throw new IOException("Negative element count: "+itemCnt);
		}
		List<MDBItemAddupDtlForNew> dtlList=new ArrayList<MDBItemAddupDtlForNew>();
		for(int i=0;i<itemCnt;i++){
			MDBItemAddupDtlForNew dtl=new MDBItemAddupDtlForNew();
			dtl.readMDB4Stream(input);
			dtlList.add(dtl);
		}
		itemAddupDtlForNew=dtlList.toArray(new MDBItemAddupDtlForNew[dtlList.size()]);
		// The converted array has one entry per new record, in the same order. Every field set
		// below is copied as is, except prodId.
		itemAddupDtl=new MDBItemAddupDtl[itemAddupDtlForNew.length];
		for(int i=0;i<itemAddupDtl.length;i++){
			itemAddupDtl[i]=new MDBItemAddupDtl();
			itemAddupDtl[i].setServId(itemAddupDtlForNew[i].getServId());
			// The cast keeps only the low 32 bits when the value does not fit in an int.
			itemAddupDtl[i].setProdId((int)itemAddupDtlForNew[i].getProdId());
			itemAddupDtl[i].setItemCode(itemAddupDtlForNew[i].getItemCode());
			itemAddupDtl[i].setRegionCode(itemAddupDtlForNew[i].getRegionCode());
			itemAddupDtl[i].setChargeRes(itemAddupDtlForNew[i].getChargeRes());
			itemAddupDtl[i].setRiskChargeRes(itemAddupDtlForNew[i].getRiskChargeRes());
			itemAddupDtl[i].setRatingOriRes(itemAddupDtlForNew[i].getRatingOriRes());
			itemAddupDtl[i].setRiskRatingOriRes(itemAddupDtlForNew[i].getRiskRatingOriRes());
			itemAddupDtl[i].setSessionOriRes(itemAddupDtlForNew[i].getSessionOriRes());
			itemAddupDtl[i].setChargeFee(itemAddupDtlForNew[i].getChargeFee());
			itemAddupDtl[i].setRiskChargeFee(itemAddupDtlForNew[i].getRiskChargeFee());
			itemAddupDtl[i].setValidDate(itemAddupDtlForNew[i].getValidDate());
			itemAddupDtl[i].setExpireDate(itemAddupDtlForNew[i].getExpireDate());
			itemAddupDtl[i].setRiskModiTime(itemAddupDtlForNew[i].getRiskModiTime());
			itemAddupDtl[i].setOnlineModiTime(itemAddupDtlForNew[i].getOnlineModiTime());
		}
	}
	public int getItemCnt() {
		return itemCnt;
	}
	public void setItemCnt(int itemCnt) {
		this.itemCnt = itemCnt;
	}
	public MDBItemAddupDtl[] getItemAddupDtl() {
		return itemAddupDtl;
	}
	public void setItemAddupDtl(MDBItemAddupDtl[] itemAddupDtl) {
		this.itemAddupDtl = itemAddupDtl;
	}
}
