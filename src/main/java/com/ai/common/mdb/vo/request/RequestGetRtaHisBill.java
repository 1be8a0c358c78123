/*
 * Encodes a user ID, region code, bill type and bill day as a 24-byte big-endian record. Callers
 * set the fields, then getMDBLength reports the size and writeMDB2Stream writes userId,
 * regionCode, billType, billDay and four zero bytes in that order. Fields never set are written as
 * 0.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaHisBill extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //地市
    private int regionCode;

    //帐单类型
    private int billType;

    //帐期
    private int billDay;

    @Override
    public int getMDBLength() throws Exception {
        // The fields take 8+4+4+4 = 20 bytes, and 4 padding bytes bring the total to 24.
        return 24;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeInt(regionCode);
        out.writeInt(billType);
        out.writeInt(billDay);
        // Pads from 20 to 24 bytes so the written length matches getMDBLength and stays a multiple
        // of 8.
        out.write(new byte[4]);
    }

    /**
     * get Method
     *
     */
    public int getRegionCode() {
        return regionCode;
    }

    public long getUserId() {
        return userId;
    }

    public int getBillDay() {
        return billDay;
    }

    public int getBillType() {
        return billType;
    }

    /**
     * set Method
     *
     * @param userId
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * set Method
     *
     * @param regionCode
     */
    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * set Method
     *
     * @param billType
     */
    public void setBillType(int billType) {
        this.billType = billType;
    }

    /**
     * set Method
     *
     * @param billDay
     */
    public void setBillDay(int billDay) {
        this.billDay = billDay;
    }

}
