package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetItemAddupDtl extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //开始日期
    private long startDate;

    @Override
    public int getMDBLength() throws Exception {
        // 8 userId + 8 startDate = 16. Both fields are 8 bytes, so no padding is needed.
        return 16;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeLong(startDate);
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
}
