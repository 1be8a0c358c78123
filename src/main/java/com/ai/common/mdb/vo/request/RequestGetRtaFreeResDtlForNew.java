/*
 * Writes a user ID, a long product ID, a start date and a region ID as a 28-byte big-endian
 * record. Unlike the int-prodId request it carries no padding bytes. Fields are filled by the
 * setters before getMDBLength and writeMDB2Stream are used, and unset ones are written as 0.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaFreeResDtlForNew  extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //产品ID
    private long prodId;

    //开始日期
    private long startDate;

    //地市ID
    private int regionId;

    @Override
    public int getMDBLength() throws Exception {
        // 8 each for userId, prodId and startDate plus 4 for regionId gives 8+8+8+4 = 28. No
        // trailing padding is written, so this total is not a multiple of 8.
        return 28;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        // prodId takes a full 8 bytes here, which moves startDate to offset 16 without any filler.
        out.writeLong(prodId);
        out.writeLong(startDate);
        out.writeInt(regionId);
    }

    /**
     * get Method
     *
     */
    public long getProdId() {
        return prodId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getUserId() {
        return userId;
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
     * @param startDate
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * set Method
     *
     * @param prodId
     */
    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
