package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetItemAddupDtlForNew extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //开始日期
    private long startDate;

    //地市ID
    private int regionId;

    @Override
    public int getMDBLength() throws Exception {
        // 8 userId + 8 startDate + 4 regionId = 20. No trailing padding is written, as in
        // RequestGetRtaFreeResDtlForNew.
        return 20;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeLong(startDate);
        // regionId goes last, at offset 16.
        out.writeInt(regionId);
    }

    /**
     * get Method
     *
     */
    public long getUserId() {
        return userId;
    }

    public long getStartDate() {
        return startDate;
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

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
