/*
 * Encodes a user ID and region code as a 16-byte big-endian record. The setters fill the fields
 * before getMDBLength and writeMDB2Stream are used, and unset fields are sent as 0.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaFreeResSum extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //地市
    private int regionCode;

    @Override
    public int getMDBLength() throws Exception {
        // 8 for userId, 4 for regionCode and 4 bytes of zero padding: 8+4+4 = 16.
        return 16;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeInt(regionCode);
        // This padding is what makes the written bytes reach the 16 that getMDBLength reports.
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

}
