/*
 * Reads a newer month-bill response. The whole header comes first: error code, region, user, a
 * reserved int and three counts, followed by the summary, emendation and item sections in that
 * order. The records arrive in newer types and are copied into the older MDBEmendInfo, MDBEmendDtl
 * and MDBItemDtl, so callers keep the same getters as the older month-bill reader. There is no
 * other-anchor or group section. The error code is stored but not checked, so all sections are
 * parsed even for failed replies.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendDtlForNew;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBEmendInfoForNew2;
import com.ai.common.mdb.vo.MDBItemDtl;
import com.ai.common.mdb.vo.MDBItemDtlForNew;

import java.io.DataInputStream;

/**
 *
 * 包  名 ：com.ai.common.mdb.vo.response
 * 类描述 :历史月账单/快速查账/超值结果/流量宝结果查询返回的数据储存类
 */
public class ResponseGetRtaEmendMonthBillForNew extends AbstractResponseMDB {

    private long userId;       //用户标示
    private int regionCode;    //地市代码
    private int errorCode; //返回错误原因
    /**
     * Read to keep the header aligned; it has no getter.
     */
    private int reserved;

    /**
     * Number of summary records; only the first is mapped into emendInfo.
     */
    private int info_cnt;		/*账单汇总信息条数*/
    private int emendDtlCnt; //余额超值详单条数
    private MDBEmendDtl[] emendDtl = null;
    /**
     * Raw emendation records, kept only as the source for emendDtl.
     */
    private MDBEmendDtlForNew[] mDBEmendDtlForNew = null;

    private int itemDtlCnt;		/*账目详单条数*/
    private MDBItemDtl[] itemDtl = null;
    /**
     * Raw item records, kept only as the source for itemDtl.
     */
    private MDBItemDtlForNew[] itemDtlForNew = null;

    private MDBEmendInfo emendInfo = null;
    /**
     * Points at element 0 of mDBEmendInfoForNew2 once at least one summary record is read.
     */
    private MDBEmendInfoForNew2 emendInfoForNew2 = null;
    private MDBEmendInfoForNew2[] mDBEmendInfoForNew2 = null;


    @Override
    public void readMDB4Stream(DataInputStream ips) throws Exception {

        // Unlike ResponseGetRtaEmendMonthBill, the error code is first and the user id follows the
        // region.
        errorCode = ips.readInt();
        regionCode = ips.readInt();
        userId = ips.readLong();
        this.reserved = ips.readInt();
        info_cnt = ips.readInt();
        emendDtlCnt = ips.readInt();
        itemDtlCnt = ips.readInt();	       /*月账单账目信息条数*/

        // A negative count throws NegativeArraySizeException. A zero count reads nothing here, so
        // the emendation records follow the header directly.
        mDBEmendInfoForNew2 = new MDBEmendInfoForNew2[info_cnt];
        for (int i = 0; i < info_cnt; i++) {
            mDBEmendInfoForNew2[i] = new MDBEmendInfoForNew2();
            mDBEmendInfoForNew2[i].readMDB4Stream(ips);
        }
        // With info_cnt zero nothing is assigned, so a fresh object keeps emendInfo null. A reused
        // object keeps the summary from its previous read.
        if (mDBEmendInfoForNew2 != null && mDBEmendInfoForNew2.length > 0) {
            emendInfoForNew2 = new MDBEmendInfoForNew2();
            emendInfoForNew2 = mDBEmendInfoForNew2[0];
        }
        // Eight fields are copied. Plan id and trademark are narrowed to int to fit MDBEmendInfo.
        if (emendInfoForNew2 != null) {
            emendInfo = new MDBEmendInfo();
            emendInfo.setUserType(emendInfoForNew2.getUserType());
            emendInfo.setUserName(emendInfoForNew2.getUserName());
            emendInfo.setUserId(emendInfoForNew2.getUserId());  //用户标示
            emendInfo.setTrademark((int)emendInfoForNew2.getTrademark());
            emendInfo.setPlanId((int)emendInfoForNew2.getPlanId());
            emendInfo.setEmendationType(emendInfoForNew2.getEmendationType());
            emendInfo.setCustType(emendInfoForNew2.getCustType());
            emendInfo.setBillId(emendInfoForNew2.getBillId());
        }

        // All raw emendation records are read first, then a second pass copies eight fields into
        // each MDBEmendDtl. The two loops share emendDtl.length, so the arrays must stay the same
        // size.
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

        // Item details follow the same two-pass pattern. Only item-2 and item-3 account codes,
        // source, fee, rating meter and derated fee are copied into MDBItemDtl.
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
    /**
     * Null after a read with no summary records, unless an earlier read or setEmendInfo left a
     * value.
     */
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

}
