/*
 * Decodes a reply made of an item count, four more bytes, and then that many MDBItemAddupDtl
 * records into one array.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBItemAddupDtl;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetItemAddupDtl extends AbstractResponseMDB{

	private int itemCnt;
	
	private MDBItemAddupDtl[] itemAddupDtl=null;
	
	@Override
	public void readMDB4Stream(DataInputStream input) throws Exception {
		itemCnt=input.readInt();
		byte [] byte4=new byte[4];
		// These bytes sit between the count and the first record and are not kept.
		input.read(byte4);
		// A negative count throws IOException before any record is read. A count of zero gives an
		// empty array.
		if(itemCnt<0){
			throw new IOException("Negative element count: "+itemCnt);
		}
		List<MDBItemAddupDtl> dtlList=new ArrayList<MDBItemAddupDtl>();
		for(int i=0;i<itemCnt;i++){
			MDBItemAddupDtl dtl=new MDBItemAddupDtl();
			dtl.readMDB4Stream(input);
			dtlList.add(dtl);
		}
		itemAddupDtl=dtlList.toArray(new MDBItemAddupDtl[dtlList.size()]);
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
