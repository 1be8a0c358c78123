/*
 * Reads an older month-bill response. Each count sits directly before its own records: user,
 * region, error code, the emendation count and its records, the item count and its records, then
 * one summary record. The error code is stored but never checked here. Records read themselves
 * through their own readMDB4Stream.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBItemDtl;

import java.io.DataInputStream;

/**
 *
 * 包  名 ：com.ai.common.mdb.vo.response
 * 类描述 :历史月账单/快速查账/超值结果/流量宝结果查询返回的数据储存类
 */
public class ResponseGetRtaEmendMonthBill extends AbstractResponseMDB {

    private long userId;       //用户标示
    private int regionCode;    //地市代码
    private int errorCode; //返回错误原因


    private int emendDtlCnt; //余额超值详单条数
    private MDBEmendDtl[] emendDtl = null;
    private int itemDtlCnt;		/*账目详单条数*/
    private MDBItemDtl[] itemDtl = null;
    private MDBEmendInfo emendInfo = null;



    @Override
    public void readMDB4Stream(DataInputStream ips) throws Exception {

        // The header order here is user, region, error code, which differs from the newer format,
        // where the error code comes first.
        userId = ips.readLong();//1
        regionCode = ips.readInt();//2
        errorCode = ips.readInt();
        emendDtlCnt = ips.readInt();

        emendDtl = new MDBEmendDtl[emendDtlCnt];
        for (int i = 0; i < emendDtl.length; i++) {
            emendDtl[i] = new MDBEmendDtl();
            emendDtl[i].readMDB4Stream(ips);
        }
        // This count is only valid once every emendation record has consumed its bytes; a misread
        // record shifts this value.
        itemDtlCnt = ips.readInt();
        itemDtl = new MDBItemDtl[itemDtlCnt];
        for (int i = 0; i < itemDtl.length; i++) {
            itemDtl[i] = new MDBItemDtl();
            itemDtl[i].readMDB4Stream(ips);
        }
        // Exactly one summary record is always read last, so after a successful read emendInfo is
        // never null.
        emendInfo = new MDBEmendInfo();
        emendInfo.readMDB4Stream(ips);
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

}
