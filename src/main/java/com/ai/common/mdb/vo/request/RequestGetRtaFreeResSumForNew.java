/*
 * Uses the same 16-byte big-endian layout as the plain user-and-region requests. Here the last 4
 * bytes carry queryFlag instead of zero padding. The setters fill the fields before getMDBLength
 * and writeMDB2Stream run.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaFreeResSumForNew extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //地市
    private int regionCode;

    //查询方式
    private int queryFlag;

    @Override
    public int getMDBLength() throws Exception {
        // 8 for userId, 4 for regionCode and 4 for queryFlag: 8+4+4 = 16.
        return 16;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeInt(regionCode);
        // queryFlag fills the slot the padded requests leave as zeros. If it is never set it is
        // written as 0, giving bytes identical to those requests.
        out.writeInt(queryFlag);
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

    public int getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(int queryFlag) {
        this.queryFlag = queryFlag;
    }
}
