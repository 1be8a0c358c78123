/*
 * Packs a user ID, region code and reserved value into a fixed 20-byte big-endian record. Callers
 * fill the fields with the setters, then getMDBLength reports the size and writeMDB2Stream emits
 * the bytes. Fields never set go out as 0.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaEmendDayBillTax extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //地市
    private int regionCode;

    //RESERVED
    private int reserved;

    @Override
    public int getMDBLength() throws Exception {
        // Matches the bytes writeMDB2Stream emits: 8 for userId, 4 for regionCode, 4 for reserved
        // and 4 for padding, so 8+4+4+4 = 20. Keep it in step with that method.
        return 20;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeInt(regionCode);
        out.writeInt(reserved);
        // Four zero bytes after reserved bring the record from 16 to 20 bytes.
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

    public int getReserved() {
        return reserved;
    }

    /**
     * set Method
     *
     * @param reserved
     */
    public void setReserved(int reserved) {
        this.reserved = reserved;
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
