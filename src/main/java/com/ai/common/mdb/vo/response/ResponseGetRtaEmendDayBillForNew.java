/*
 * Parses a binary day-bill response from a DataInputStream into bill summary, balance-emendation
 * detail, account item detail, other-anchor and package records, then copies the newer-format
 * records into the older value types so the older getters still work. The stream is read strictly
 * in order. First comes a fixed header of error code, region, user, a reserved int and five
 * counts, then each record group in the same order as the counts, with each record reading its own
 * bytes. A nonzero error code stops parsing right after the header, and only the first summary
 * record is mapped into the exposed summary objects.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendDtlForNew;
import com.ai.common.mdb.vo.MDBEmendGroup;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBEmendInfoForNew;
import com.ai.common.mdb.vo.MDBEmendInfoVer2;
import com.ai.common.mdb.vo.MDBEmendOther;
import com.ai.common.mdb.vo.MDBItemDtl;
import com.ai.common.mdb.vo.MDBItemDtlForNew;

import java.io.DataInputStream;

/**
 * 包  名 ：com.ai.common.mdb.vo.response
 * 类描述 :历史账单详单查询返回的数据储存类
 */
public class ResponseGetRtaEmendDayBillForNew extends AbstractResponseMDB {

    private static final long serialVersionUID = 1L;
    private long userId;       //用户标示
    private int regionCode;    //地市代码
    private int errorCode; //返回错误原因
    private int reserved;

	/**
	 * Number of summary records in the stream; all are read, but only the first is mapped into
	 * emendInfoForNew, emendInfoVer2 and emendInfo.
	 */
	private int info_cnt;		/*账单汇总信息条数*/
	private int emendDtlCnt; //余额超值详单条数
	/**
	 * Filled by copying from mDBEmendDtlForNew once every emendation record has been read; it is
	 * not read from the stream directly.
	 */
	private MDBEmendDtl[] emendDtl = null;
	/**
	 * Raw emendation records as read; the array is replaced while reading the other-anchor
	 * section, so after a read it holds the other-anchor records.
	 */
	private MDBEmendDtlForNew[] mDBEmendDtlForNew = null;

	private int itemDtlCnt;		/*账目详单条数*/
	private MDBItemDtl[] itemDtl = null;
	/**
	 * Raw item records as read; they are kept only as the source for itemDtl.
	 */
	private MDBItemDtlForNew[] itemDtlForNew = null;

	private MDBEmendInfo emendInfo = null;
	private MDBEmendInfoForNew emendInfoForNew = null;
	/**
	 * All summary records as read; emendInfoForNew points at element 0 of this array.
	 */
	private MDBEmendInfoForNew[] mDBEmendInfoForNew = null;
	private com.ai.common.mdb.vo.MDBEmendInfoVer2 emendInfoVer2 = null;
	private int otherCnt;		/*其它锚点信息条数*/
	private com.ai.common.mdb.vo.MDBEmendOther[] emendOther = null;
	private int groupDtlCnt;        /*包信息详单条数*/
	/**
	 * Read directly from the stream with no conversion step, as the last section.
	 */
	private com.ai.common.mdb.vo.MDBEmendGroup[] emendGroup = null;

	/**
	 * The no-argument form delegates with version 256, so both entry points parse the same layout.
	 */
	@Override
	public void readMDB4Stream(DataInputStream ips) throws Exception {
		readMDB4Stream(ips,(short)256);
	}

	/**
	 * Every section must consume exactly its own bytes. A record reader that reads too few or too
	 * many shifts every later field, including the other-anchor and group sections.
	 */
	public void readMDB4Stream(DataInputStream ips,short version) throws Exception {
		short version_new = 256;
		errorCode = ips.readInt();
		regionCode = ips.readInt();
		userId = ips.readLong();
		reserved = ips.readInt();
		info_cnt = ips.readInt();
		emendDtlCnt = ips.readInt();
		itemDtlCnt = ips.readInt();
		otherCnt = ips.readInt();
		groupDtlCnt = ips.readInt();
		// The header counts are stored before this check, but no record arrays are built. The
		// exception message is the code in decimal, for example error 1005 gives "1005".
		if(errorCode != 0) {
			throw new Exception(""+errorCode);
		}

        // A negative count throws NegativeArraySizeException. A count of zero gives an empty
        // array, so emendInfoForNew, emendInfoVer2 and emendInfo are not set by this read.
        mDBEmendInfoForNew = new  MDBEmendInfoForNew[info_cnt];
        for (int i = 0; i < info_cnt; i++) {
            mDBEmendInfoForNew[i] = new  MDBEmendInfoForNew();
            mDBEmendInfoForNew[i].readMDB4Stream(ips);
        }
        if (mDBEmendInfoForNew != null && mDBEmendInfoForNew.length > 0) {
            emendInfoForNew = new  MDBEmendInfoForNew();
            emendInfoForNew = mDBEmendInfoForNew[0];
        }
        // emendInfoVer2 gets the same fields as emendInfo except the user name, which only
        // emendInfo receives. Plan id and trademark are narrowed to int for both older types.
        if (emendInfoForNew != null) {
            emendInfoVer2 = new  MDBEmendInfoVer2();
            emendInfoVer2.setBillId(emendInfoForNew.getBillId());
            emendInfoVer2.setCustType(emendInfoForNew.getCustType());
            emendInfoVer2.setEmendationType(emendInfoForNew.getEmendationType());
            emendInfoVer2.setMasterBillId(emendInfoForNew.getMasterBillId());
            emendInfoVer2.setPlanId((int)emendInfoForNew.getPlanId());
            emendInfoVer2.setTrademark((int)emendInfoForNew.getTrademark());
            emendInfoVer2.setUserId(emendInfoForNew.getUserId());
            emendInfoVer2.setUserType(emendInfoForNew.getUserType());

            emendInfo = new  MDBEmendInfo();
            emendInfo.setUserType(emendInfoForNew.getUserType());
            emendInfo.setUserName(emendInfoForNew.getUserName());
            emendInfo.setUserId(emendInfoForNew.getUserId());  //用户标示
            emendInfo.setTrademark((int)emendInfoForNew.getTrademark());
            emendInfo.setPlanId((int)emendInfoForNew.getPlanId());
            emendInfo.setEmendationType(emendInfoForNew.getEmendationType());
            emendInfo.setCustType(emendInfoForNew.getCustType());
            emendInfo.setBillId(emendInfoForNew.getBillId());
        }

		// Both arrays are sized by emendDtlCnt. All raw records are read first and then converted
		// in a second pass, which copies eight fields per record.
		emendDtl = new MDBEmendDtl[emendDtlCnt];
		mDBEmendDtlForNew = new MDBEmendDtlForNew[emendDtlCnt];
		for (int i = 0; i < emendDtl.length; i++) {
			mDBEmendDtlForNew[i] = new MDBEmendDtlForNew();
			mDBEmendDtlForNew[i].readMDB4Stream(ips);
		}

		for (int i = 0; i < emendDtl.length; i++) {
			emendDtl[i] = new MDBEmendDtl();
			emendDtl[i].setItem1Id(mDBEmendDtlForNew[i].getItem1Id());
			emendDtl[i].setItem1Name(mDBEmendDtlForNew[i].getItem1Name());
			emendDtl[i].setItem2Id(mDBEmendDtlForNew[i].getItem2Id());
			emendDtl[i].setItem2Name(mDBEmendDtlForNew[i].getItem2Name());
			emendDtl[i].setItem3Id(mDBEmendDtlForNew[i].getItem3Id());
			emendDtl[i].setItem3Name(mDBEmendDtlForNew[i].getItem3Name());
			emendDtl[i].setAmount(mDBEmendDtlForNew[i].getAmount());
			emendDtl[i].setFee(mDBEmendDtlForNew[i].getFee());
		}

		// Item details follow the same read-then-convert pattern, copying six fields into each
		// MDBItemDtl.
		itemDtl = new MDBItemDtl[itemDtlCnt];
		itemDtlForNew = new MDBItemDtlForNew[itemDtlCnt];
		for (int i = 0; i < itemDtl.length; i++) {
			itemDtlForNew[i] = new MDBItemDtlForNew();
			itemDtlForNew[i].readMDB4Stream(ips);
		}

		for (int i = 0; i < itemDtl.length; i++) {
			itemDtl[i] = new MDBItemDtl();
			itemDtl[i].setItem2AccCode(itemDtlForNew[i].getItem2AccCode());
			itemDtl[i].setItem3AccCode(itemDtlForNew[i].getItem3AccCode());
			itemDtl[i].setItemSource(itemDtlForNew[i].getItemSource());
			itemDtl[i].setFee(itemDtlForNew[i].getFee());
			itemDtl[i].setRatingMeter(itemDtlForNew[i].getRatingMeter());
			itemDtl[i].setFeeDerated(itemDtlForNew[i].getFeeDerated());
		}


		// Other-anchor records share the wire layout of emendation details (MDBEmendDtlForNew),
		// and the raw array is reallocated with otherCnt slots for them.
		emendOther = new MDBEmendOther[otherCnt];
		mDBEmendDtlForNew = new MDBEmendDtlForNew[otherCnt];
		for (int i = 0; i < emendOther.length; i++) {
			mDBEmendDtlForNew[i] = new MDBEmendDtlForNew();
			mDBEmendDtlForNew[i].readMDB4Stream(ips);
		}

		for (int i = 0; i < emendOther.length; i++) {
			emendOther[i] = new MDBEmendOther();
			emendOther[i].setItem1Id(mDBEmendDtlForNew[i].getItem1Id());
			emendOther[i].setItem1Name(mDBEmendDtlForNew[i].getItem1Name());
			emendOther[i].setItem2Id(mDBEmendDtlForNew[i].getItem2Id());
			emendOther[i].setItem2Name(mDBEmendDtlForNew[i].getItem2Name());
			emendOther[i].setItem3Id(mDBEmendDtlForNew[i].getItem3Id());
			emendOther[i].setItem3Name(mDBEmendDtlForNew[i].getItem3Name());
			emendOther[i].setAmount(mDBEmendDtlForNew[i].getAmount());
			emendOther[i].setFee(mDBEmendDtlForNew[i].getFee());
		}


		// Group records come last in the stream; a count of zero leaves an empty array.
		emendGroup = new MDBEmendGroup[groupDtlCnt];
		for (int i = 0; i < emendGroup.length; i++) {
			emendGroup[i] = new MDBEmendGroup();
			emendGroup[i].readMDB4Stream(ips);
		}

		if(version_new != 0) {
			emendInfo = null;
		}
	}

    public int getRegionCode() {
        return regionCode;
    }

    public long getUserId() {
        return userId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public MDBEmendDtl[] getEmendDtl() {
        return emendDtl;
    }
    public int getEmendDtlCnt() {
        return emendDtlCnt;
    }
    public MDBEmendInfo getEmendInfo() { return emendInfo;}
    public MDBItemDtl[] getItemDtl() {return itemDtl;}
    public int getItemDtlCnt() {return itemDtlCnt;}

    public void setUserId(long userId){ this.userId = userId; }
    public void setRegionCode(int regionCode) { this.regionCode = regionCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setItemDtlCnt(int itemDtlCnt) { this.itemDtlCnt = itemDtlCnt; }
    public void setItemDtl(MDBItemDtl[] itemDtl) { this.itemDtl = itemDtl; }
    public void setEmendInfo(MDBEmendInfo emendInfo) { this.emendInfo = emendInfo; }
    public void setEmendDtlCnt(int emendDtlCnt) { this.emendDtlCnt = emendDtlCnt; }
    public void setEmendDtl(MDBEmendDtl[] emendDtl) { this.emendDtl = emendDtl; }

	public int getGroupDtlCnt() {
		return groupDtlCnt;
	}

	public void setGroupDtlCnt(int groupDtlCnt) {
		this.groupDtlCnt = groupDtlCnt;
	}
	/**
	 * Stays null after a read with no summary records.
	 */
	public com.ai.common.mdb.vo.MDBEmendInfoVer2 getEmendInfoVer2() {
	  return emendInfoVer2;
	}

	public void setEmendInfoVer2(com.ai.common.mdb.vo.MDBEmendInfoVer2 emendInfoVer2) {
	  this.emendInfoVer2 = emendInfoVer2;
	}

    public int getOtherCnt() {
        return otherCnt;
    }

    public void setOtherCnt(int otherCnt) {
        this.otherCnt = otherCnt;
    }

    /**
     * Holds the converted other-anchor records; it is an empty array when otherCnt was zero.
     */
    public com.ai.common.mdb.vo.MDBEmendOther[] getEmendOther() {
        return emendOther;
    }

    public void setEmendOther(com.ai.common.mdb.vo.MDBEmendOther[] emendOther) {
        this.emendOther = emendOther;
    }

	public com.ai.common.mdb.vo.MDBEmendGroup[] getEmendGroup() {
		return emendGroup;
	}

	public void setEmendGroup(com.ai.common.mdb.vo.MDBEmendGroup[] emendGroup) {
		this.emendGroup = emendGroup;
	}


}
