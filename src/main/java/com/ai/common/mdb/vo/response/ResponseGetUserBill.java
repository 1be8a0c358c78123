/*
 * Decodes a user bill response in one of two binary layouts, chosen by a version value. Version 0
 * carries a bill date and four discarded bytes in its header and is followed by MDBCRTABillDtlPkg
 * and MDBCRTAPromDetailPkg records. Any other version has neither and is followed by Ver2 records,
 * and the one-argument reader always passes 256. The getters return the older record types in both
 * cases, converting the Ver2 arrays on each call and filling in this response's userId.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBCRTABillDtlPkg;
import com.ai.common.mdb.vo.MDBCRTABillDtlPkgVer2;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkg;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkgVer2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetUserBill extends AbstractResponseMDB
{
	private long userId; //用户标识

	private int billDtlPkgCnt; //用户账户账目个数

	private MDBCRTABillDtlPkg[] billDtlPkgOld = null; //用户账户账目数据(老MDB接口)
	
	private MDBCRTABillDtlPkgVer2[] billDtlPkg = null; //用户账户账目数据(新接口)

	private int promDetailPkgCnt; //用户账户满足的优惠数量

	private MDBCRTAPromDetailPkg[] promDetailPkgOld = null;//用户满足的优惠(老MDB接口)
	
	private MDBCRTAPromDetailPkgVer2[] promDetailPkg = null; //用户满足的优惠(新MDB接口)

	private int billDate; //账期

	/**
	 * Read the data from stream to Java Bean
	 * 
	 * @throws Exception
	 */
	public void readMDB4Stream(DataInputStream dis) throws Exception
	{
		// Any non-zero value selects the Ver2 layout, and 256 is the value this overload passes.
		short version_new = 256;
		readMDB4Stream(dis, version_new);
	}
	/**
	 * The header is 8 + 4 + 4 + 4 + 4 = 24 bytes for version 0 (user id, bill date, two counts and
	 * four skipped bytes) and 8 + 4 + 4 = 16 bytes otherwise. The records start right after it,
	 * bills first and then promotions.
	 */
	public void readMDB4Stream(DataInputStream dis,short version_new) throws Exception
	{		
		userId = dis.readLong(); //8字节
		
		// Non-zero versions reset billDate to 0, so a date from an earlier read on the same object
		// does not linger.
		if(version_new == 0)
			billDate = dis.readInt();
		else
			billDate=0;

		billDtlPkgCnt = dis.readInt(); //4字节
		
		promDetailPkgCnt = dis.readInt(); //4字节
		
		// These four bytes are read and thrown away, but they must still be consumed or the first
		// bill record would be decoded four bytes early.
		if(version_new == 0)
			dis.readFully(new byte[4]);

		if(version_new == 0)
		{
			// A negative count fails with IOException, and a zero count gives an empty array, not
			// null.
			checkCount(billDtlPkgCnt);
			// 用户账户账目数据
			List<MDBCRTABillDtlPkg> billList = new ArrayList<MDBCRTABillDtlPkg>();
			for (int i = 0; i < billDtlPkgCnt; i++)
			{
				MDBCRTABillDtlPkg item = new MDBCRTABillDtlPkg();
				item.readMDB4Stream(dis);
				billList.add(item);
			}
			billDtlPkgOld = billList.toArray(new MDBCRTABillDtlPkg[billList.size()]);

			checkCount(promDetailPkgCnt);

			List<MDBCRTAPromDetailPkg> promList = new ArrayList<MDBCRTAPromDetailPkg>();
			for (int i = 0; i < promDetailPkgCnt; i++)
			{
				MDBCRTAPromDetailPkg item = new MDBCRTAPromDetailPkg();
				item.readMDB4Stream(dis);
				promList.add(item);
			}
			promDetailPkgOld = promList.toArray(new MDBCRTAPromDetailPkg[promList.size()]);
		}
		else
		{
			checkCount(billDtlPkgCnt);
			// 用户账户账目数据
			List<MDBCRTABillDtlPkgVer2> billList = new ArrayList<MDBCRTABillDtlPkgVer2>();
			for (int i = 0; i < billDtlPkgCnt; i++)
			{
				MDBCRTABillDtlPkgVer2 item = new MDBCRTABillDtlPkgVer2();
				item.readMDB4Stream(dis);
				billList.add(item);
			}
			billDtlPkg = billList.toArray(new MDBCRTABillDtlPkgVer2[billList.size()]);

			checkCount(promDetailPkgCnt);

			List<MDBCRTAPromDetailPkgVer2> promList = new ArrayList<MDBCRTAPromDetailPkgVer2>();
			for (int i = 0; i < promDetailPkgCnt; i++)
			{
				MDBCRTAPromDetailPkgVer2 item = new MDBCRTAPromDetailPkgVer2();
				item.readMDB4Stream(dis);
				promList.add(item);
			}
			promDetailPkg = promList.toArray(new MDBCRTAPromDetailPkgVer2[promList.size()]);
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
	 * Prefers the version-0 array, which still wins if the object is later re-read with another
	 * version, because a read never clears it. Otherwise it builds new MDBCRTABillDtlPkg objects
	 * from the Ver2 array on every call, and it returns null if neither array is set.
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
				obj[i].setUserID(userId);
				// Monthly fees are narrowed by an int cast during conversion.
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
	 * Uses the same priority as getBillDtlPkg: version-0 records first, then a fresh conversion of
	 * the Ver2 records, else null. Converted records always get plan id 0 and this response's
	 * userId.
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
		// Has no effect on getPromDetailPkg while a version-0 promotion array is held.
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
		this.billDtlPkg = billDtlPkg;
	}

	/**
	 * @param billDate the billDate to set
	 */
	public void setBillDate(int billDate)
	{
		this.billDate = billDate;
	}
}
