package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaAddDetail extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //地市ID
    private int regionId;

    //开始日期
    private long startDate;

    @Override
    public int getMDBLength() throws Exception {
        // 8 userId + 4 regionId + 4 padding + 8 startDate = 24.
        return 24;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeInt(regionId);
        // Four zero bytes after the int regionId put startDate at offset 16, as in
        // RequestGetRtaFreeResDtl.
        out.write(new byte[4]);
        out.writeLong(startDate);
    }

    /**
     * get Method
     *
     */
    public long getUserId() {
        return userId;
    }

    public int getRegionId() {
        return regionId;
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
     * @param regionId
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * set Method
     *
     * @param startDate
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
