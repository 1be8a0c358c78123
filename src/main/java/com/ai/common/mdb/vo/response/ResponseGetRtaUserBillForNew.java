/*
 * Decodes one binary response from a DataInputStream: a fixed header of error code, region code,
 * user id and two counts, then the bill detail records, then the promotion detail records. Records
 * are read as the ForNew types and copied field by field into Ver2 arrays, and those arrays are
 * what callers get back. getUserBillDtl goes one step further and turns the Ver2 bill records into
 * MDBUserBillDtl objects, unless an array was supplied through setUserBillDtl. The arrays stay
 * null until readMDB4Stream runs or a setter fills them.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBCRTABillDtlPkgVer2;
import com.ai.common.mdb.vo.MDBCRTABillDtlPkgVer2ForNew;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkgVer2;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkgVer2ForNew;
import com.ai.common.mdb.vo.MDBUserBillDtl;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetRtaUserBillForNew extends AbstractResponseMDB
{
	private long userId; //用户标识
	
	private int regionCode; //地市编码

	private int billCnt; //用户账户账目个数

	private int errorCode; //错误代码
	
	private MDBUserBillDtl[] billDtlPkgOld = null; //用户账户账目数据(老MDB接口)
	
	private MDBCRTABillDtlPkgVer2[] billDtlPkg = null; //用户账户账目数据(新MDB接口)
	
	private MDBCRTABillDtlPkgVer2ForNew[] billDtlPkgForNew = null; //用户账户账目数据 (用于接收的MDB实体 ，继续变动字段后	加上ForNew字样)

	private int promDetailPkgCnt; //用户账户满足的优惠数量
	
	private MDBCRTAPromDetailPkgVer2[] promDetailPkg = null; //用户满足的优惠

	private MDBCRTAPromDetailPkgVer2ForNew[] promDetailPkgForNew = null;

	/**
	 * Read the data from stream to Java Bean
	 * 
	 * @throws Exception
	 */
	public void readMDB4Stream(DataInputStream dis) throws Exception
	{
		
		// Fields are read by position with no tags, so this order must match the sender: error
		// code at bytes 0-3, region code at 4-7, user id at 8-15, bill count at 16-19 and
		// promotion count at 20-23, with the first bill record starting at byte 24.
		errorCode = dis.readInt(); //4字节
		
		regionCode = dis.readInt();//4字节

		userId = dis.readLong(); //8字节
		
		billCnt = dis.readInt();//4字节
		
		promDetailPkgCnt = dis.readInt(); //4字节
		
		// A negative count fails with IOException before any record is read, while zero gives
		// empty arrays rather than null. The promotion count, though already read, is only checked
		// after all bill records have been consumed.
		checkCount(billCnt);
		
		//用户账户账目数据
		List<MDBCRTABillDtlPkgVer2ForNew> billList = new ArrayList<MDBCRTABillDtlPkgVer2ForNew>();
		// Each item reads its own record from the shared stream, so the loop must consume exactly
		// billCnt records or the promotion records would start at the wrong byte.
		for (int i = 0; i < billCnt; i++)
		{
			MDBCRTABillDtlPkgVer2ForNew item = new MDBCRTABillDtlPkgVer2ForNew();
			item.readMDB4Stream(dis);
			billList.add(item);
		}
		billDtlPkgForNew = billList.toArray(new MDBCRTABillDtlPkgVer2ForNew[billList.size()]);
		
		// The Ver2 array has the same length and order as the ForNew array, so index i in both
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

		// 用户账户满足的优惠数据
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
	    	// Rate and promotion ids are narrowed by an int cast, so a value outside the int range
	    	// does not survive the copy intact.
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
	
	public int getRegionCode()
	{
		return regionCode;
	}

	public long getUserId()
	{
		return userId;
	}

	public int getBillCnt()
	{
		return billCnt;
	}
	
	public int getErrorCode()
	{
		return errorCode;
	}

	/**
	 * Returns the array given to setUserBillDtl when there is one. Otherwise it builds fresh
	 * MDBUserBillDtl objects from billDtlPkg on every call, so edits to the returned objects are
	 * not kept. It returns null when neither array is set, for example before readMDB4Stream.
	 */
	public MDBUserBillDtl[] getUserBillDtl()
	{
		if(billDtlPkgOld != null)
			return billDtlPkgOld;
		if(billDtlPkg != null)
		{
			MDBUserBillDtl[] obj = new MDBUserBillDtl[billDtlPkg.length];
			for(int i =0;i<obj.length;i++)
			{
				obj[i] = new MDBUserBillDtl();
				obj[i].setBillSeq(billDtlPkg[i].getBillSeq());
				obj[i].setAccId(billDtlPkg[i].getAcctId());
				// Converted records carry user id 0 rather than this response's userId, and the
				// monthly fees are narrowed by an int cast.
				obj[i].setUserId(0L);
				obj[i].setOrgAccId(billDtlPkg[i].getOrgAcctId());
				obj[i].setTotalFee((int)billDtlPkg[i].getTotalFeeMon());
				obj[i].setDiscountFee((int)billDtlPkg[i].getDiscountFeeMon());
				obj[i].setAccCode(billDtlPkg[i].getItemCode());
				obj[i].setBillSrc(billDtlPkg[i].getItemSource());
			}
			return obj;
		}
		return null;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	/**
	 * @param regionCode the regionCode to set
	 */
	public void setRegionCode(int regionCode)
	{
		this.regionCode = regionCode;
	}

	/**
	 * @param billCnt the billCnt to set
	 */
	public void setBillCnt(int billCnt)
	{
		this.billCnt = billCnt;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}


	/**
	 * @param userBillDtl the userBillDtl to set
	 */
	public void setUserBillDtl(MDBUserBillDtl[] userBillDtl)
	{
		// A non-null array set here is returned by getUserBillDtl in place of the records
		// converted from the stream.
		this.billDtlPkgOld = userBillDtl;
	}

	public int getPromDetailPkgCnt()
	{
		return promDetailPkgCnt;
	}

	public void setPromDetailPkgCnt(int promDetailPkgCnt)
	{
		this.promDetailPkgCnt = promDetailPkgCnt;
	}

	public MDBCRTAPromDetailPkgVer2[] getPromDetailPkg()
	{
		return promDetailPkg;
	}

	/**
	 * Replaces only the Ver2 promotion array; promDetailPkgForNew and promDetailPkgCnt keep the
	 * values from the last read.
	 */
	public void setPromDetailPkg(MDBCRTAPromDetailPkgVer2[] promDetailPkg)
	{
		this.promDetailPkg = promDetailPkg;
	}
    
}
