/*
 * Decodes a user bill response whose header holds error code, region code, user id and the bill
 * and promotion counts, followed by bill records and then promotion records in the ForNew formats.
 * Both overloads read the same layout because the local version is fixed. After reading, the
 * ForNew records are copied into Ver2 arrays, and the getters turn those into the older
 * MDBCRTABillDtlPkg and MDBCRTAPromDetailPkg types, filling in this response's userId. The setters
 * for the Ver2 arrays replace what the getters convert.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBCRTABillDtlPkg;
import com.ai.common.mdb.vo.MDBCRTABillDtlPkgVer2;
import com.ai.common.mdb.vo.MDBCRTABillDtlPkgVer2ForNew;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkg;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkgVer2;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkgVer2ForNew;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetUserBillForNew extends AbstractResponseMDB
{
	//地市编码 4
	private int regionCode;
	//错误代码 4
	private int errorCode;
	//用户标识  8
	private long userId;
	//账期 4
	private int billDate;
	//用户账户账目个数4
	private int billDtlPkgCnt;
	//用户账户满足的优惠数量 4
	private int promDetailPkgCnt;
	//用户账户账目数据(老MDB接口)

	private MDBCRTABillDtlPkg[] billDtlPkgOld = null;
	//用户满足的优惠(老MDB接口)
	private MDBCRTAPromDetailPkg[] promDetailPkgOld = null;
	//用户账户账目数据(新接口)
	private MDBCRTABillDtlPkgVer2[] billDtlPkg = null;
	//用户账户账目数据(用于接收的MDB实体 ，继续变动字段后	加上ForNew字样)
	private MDBCRTABillDtlPkgVer2ForNew[] billDtlPkgForNew = null;
	//用户满足的优惠(新MDB接口)
	private MDBCRTAPromDetailPkgVer2[] promDetailPkg = null;
	
	private MDBCRTAPromDetailPkgVer2ForNew[] promDetailPkgForNew = null;



	/**
	 * Read the data from stream to Java Bean
	 * 
	 * @throws Exception
	 */
	public void readMDB4Stream(DataInputStream dis) throws Exception
	{
		short version_new = 256;
		readMDB4Stream(dis, version_new);
	}
	public void readMDB4Stream(DataInputStream dis,short version) throws Exception
	{		
		// 始终按新格式读取，忽略传入的版本
		short version_new = 256;

		// The header is read by position: error code at bytes 0-3, region code at 4-7, user id at
		// 8-15, bill count at 16-19 and promotion count at 20-23, with the first bill record at
		// byte 24.
		errorCode = dis.readInt(); 
		
		regionCode = dis.readInt();
		
		userId = dis.readLong();
		
		// With version_new fixed at 256 this test is never true, so every read sets billDate to 0
		// and consumes no bill date bytes.
		if(version_new == 0)
			billDate = dis.readInt();
		else
			billDate=0;

		billDtlPkgCnt = dis.readInt(); //4字节
		
		promDetailPkgCnt = dis.readInt(); //4字节
		
		// A negative count fails with IOException before any bill record is read. The promotion
		// count is only checked later, after every bill record has been consumed.
		checkCount(billDtlPkgCnt);
		// 用户账户账目数据
		List<MDBCRTABillDtlPkgVer2ForNew> billList = new ArrayList<MDBCRTABillDtlPkgVer2ForNew>();
		// Each item consumes its own record from the shared stream, so exactly billDtlPkgCnt
		// records must be read for the promotion records to line up.
		for (int i = 0; i < billDtlPkgCnt; i++)
		{
			MDBCRTABillDtlPkgVer2ForNew item = new MDBCRTABillDtlPkgVer2ForNew();
			item.readMDB4Stream(dis);
			billList.add(item);
		}
		billDtlPkgForNew = billList.toArray(new MDBCRTABillDtlPkgVer2ForNew[billList.size()]);
		
		// The Ver2 array has the same length and order as the ForNew array, so index i in each
		// refers to the same record.
		billDtlPkg = new MDBCRTABillDtlPkgVer2[billDtlPkgForNew.length];
		
		//重新规划新接口的reponse为老接口
		for(int i =0;i<billDtlPkg.length;i++)
	    {
	    	billDtlPkg[i] = new MDBCRTABillDtlPkgVer2();
	    	billDtlPkg[i].setBillSeq(billDtlPkgForNew[i].getBillSeq());
	    	billDtlPkg[i].setAcctId(billDtlPkgForNew[i].getAcctId());
	    	billDtlPkg[i].setOrgAcctId(billDtlPkgForNew[i].getOrgAcctId());
	    	billDtlPkg[i].setItemCode(billDtlPkgForNew[i].getItemCode());
	    	billDtlPkg[i].setItemSource(billDtlPkgForNew[i].getItemSource());
	    	billDtlPkg[i].setTotalFeeMon(billDtlPkgForNew[i].getTotalFeeMon());
	    	billDtlPkg[i].setDiscountFeeMon(billDtlPkgForNew[i].getDiscountFeeMon());
	    	billDtlPkg[i].setIsPart(billDtlPkgForNew[i].getIsPart());
	    }

		checkCount(promDetailPkgCnt);

		List<MDBCRTAPromDetailPkgVer2ForNew> promList = new ArrayList<MDBCRTAPromDetailPkgVer2ForNew>();
		for (int i = 0; i < promDetailPkgCnt; i++)
		{
			MDBCRTAPromDetailPkgVer2ForNew item = new MDBCRTAPromDetailPkgVer2ForNew();
			item.readMDB4Stream(dis);
			promList.add(item);
		}
		promDetailPkgForNew = promList.toArray(new MDBCRTAPromDetailPkgVer2ForNew[promList.size()]);
		
		promDetailPkg = new MDBCRTAPromDetailPkgVer2[promDetailPkgForNew.length];
		
		//重新规划新接口的reponse为老接口
	    for(int i =0;i<promDetailPkg.length;i++)
	    {
	    	promDetailPkg[i] = new MDBCRTAPromDetailPkgVer2();
	    	promDetailPkg[i].setAcctId(promDetailPkgForNew[i].getAcctId());
	    	// Rate and promotion ids are narrowed by an int cast here, so values outside the int
	    	// range are not carried over intact.
	    	promDetailPkg[i].setRateId((int)promDetailPkgForNew[i].getRateId());
	    	promDetailPkg[i].setPromId((int)promDetailPkgForNew[i].getPromId());
	    	promDetailPkg[i].setPromItem(promDetailPkgForNew[i].getPromItem());
	    	promDetailPkg[i].setAccItem(promDetailPkgForNew[i].getAccItem());
	    	promDetailPkg[i].setPromType(promDetailPkgForNew[i].getPromType());
	    	promDetailPkg[i].setOrder(promDetailPkgForNew[i].getOrder());
	    	promDetailPkg[i].setFee(promDetailPkgForNew[i].getFee());
	    	promDetailPkg[i].setFeeDerated(promDetailPkgForNew[i].getFeeDerated());
	    	promDetailPkg[i].setRemainFee(promDetailPkgForNew[i].getRemainFee());
	    }
	
	}
	
	
	private static void checkCount(int count) throws IOException
	{
		if (count < 0)
			throw new IOException("Invalid element count: " + count);
	}
	
   public int getBillDate()
   {
	   return billDate;
   }

	/**
	 * Builds new MDBCRTABillDtlPkg objects from the Ver2 array on every call, so edits to the
	 * returned objects are not kept. It returns null when billDtlPkg is null, for example before
	 * any read or after setBillDtlPkg(null).
	 */
	public MDBCRTABillDtlPkg[] getBillDtlPkg()
	{
		if(billDtlPkgOld != null)
			return billDtlPkgOld;
		else if(billDtlPkg != null)
		{
			MDBCRTABillDtlPkg[] obj = new MDBCRTABillDtlPkg[billDtlPkg.length];
			for(int i=0;i<obj.length;i++)
			{
				obj[i] = new MDBCRTABillDtlPkg();
				obj[i].setBillSeq(billDtlPkg[i].getBillSeq());
				obj[i].setAcctID(billDtlPkg[i].getAcctId());
				obj[i].setOrgAcctID(billDtlPkg[i].getOrgAcctId());
				obj[i].setUserID(0L);
				// The second setUserID overwrites the 0, so every converted record carries this
				// response's userId.
				obj[i].setUserID(userId);
				// Monthly fees are narrowed by an int cast.
				obj[i].setTotalFeeMon((int)billDtlPkg[i].getTotalFeeMon());
				obj[i].setDiscountFeeMon((int)billDtlPkg[i].getDiscountFeeMon());
				obj[i].setItemCode(billDtlPkg[i].getItemCode());
				obj[i].setBillSrc(billDtlPkg[i].getItemSource());
			}
			return obj;
		}
		else
			return null;
	}

	public int getBillDtlPkgCnt()
	{
		return billDtlPkgCnt;
	}

	/**
	 * Converts the Ver2 promotion records afresh on every call, giving each one the response's
	 * userId and plan id 0. It returns null while promDetailPkg is null.
	 */
	public MDBCRTAPromDetailPkg[] getPromDetailPkg()
	{
		if(promDetailPkgOld != null)
			return promDetailPkgOld;
		else if(promDetailPkg != null)
		{
			MDBCRTAPromDetailPkg[] obj = new MDBCRTAPromDetailPkg[promDetailPkg.length];
			for (int i = 0; i < obj.length; i++)
			{
				obj[i] = new MDBCRTAPromDetailPkg();
				obj[i].setAcctID(promDetailPkg[i].getAcctId());
				obj[i].setUserID(userId);
				obj[i].setPlanID(0);
				obj[i].setRateID(promDetailPkg[i].getRateId());
				obj[i].setPromID(promDetailPkg[i].getPromId());
				obj[i].setPromItem(promDetailPkg[i].getPromItem());
				obj[i].setAccItem(promDetailPkg[i].getAccItem());
				obj[i].setPromType(promDetailPkg[i].getPromType());
				obj[i].setOrder(promDetailPkg[i].getOrder());
				obj[i].setFee(promDetailPkg[i].getFee());
				obj[i].setFeeDerated(promDetailPkg[i].getFeeDerated());
				obj[i].setRemainFee(promDetailPkg[i].getRemainFee());
			}
			return obj;
		}
		else
			return null;
	}

	public int getPromDetailPkgCnt()
	{
		return promDetailPkgCnt;
	}

	public long getUserId()
	{
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	/**
	 * @param promDetailPkgCnt the promDetailPkgCnt to set
	 */
	public void setPromDetailPkgCnt(int promDetailPkgCnt)
	{
		this.promDetailPkgCnt = promDetailPkgCnt;
	}

	/**
	 * @param promDetailPkg the promDetailPkg to set
	 */
	public void setPromDetailPkg(MDBCRTAPromDetailPkgVer2[] promDetailPkg)
	{
		// Replaces the array that getPromDetailPkg converts; promDetailPkgForNew and
		// promDetailPkgCnt keep the values from the last read.
		this.promDetailPkg = promDetailPkg;
	}

	

	/**
	 * @param billDtlPkgCnt the billDtlPkgCnt to set
	 */
	public void setBillDtlPkgCnt(int billDtlPkgCnt)
	{
		this.billDtlPkgCnt = billDtlPkgCnt;
	}

	/**
	 * @param billDtlPkg the billDtlPkg to set
	 */
	public void setBillDtlPkg(MDBCRTABillDtlPkgVer2[] billDtlPkg)
	{
		// Replaces the array that getBillDtlPkg converts; the count and the ForNew array are not
		// updated to match.
		this.billDtlPkg = billDtlPkg;
	}

	/**
	 * @param billDate the billDate to set
	 */
	public void setBillDate(int billDate)
	{
		this.billDate = billDate;
	}
	public int getRegionCode()
	{
		return regionCode;
	}
	public void setRegionCode(int regionCode)
	{
		this.regionCode = regionCode;
	}
	public int getErrorCode()
	{
		return errorCode;
	}
	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}
}
