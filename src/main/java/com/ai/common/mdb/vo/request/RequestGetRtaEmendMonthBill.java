/*
 * Encodes a user ID, region code and bill month as a fixed 16-byte big-endian record. The setters
 * fill the fields before getMDBLength and writeMDB2Stream are used, and unset fields are written
 * as 0.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaEmendMonthBill extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //地市
    private int regionCode;

    //帐期
    private int billMonth;

    @Override
    public int getMDBLength() throws Exception {
        // 8 for userId plus 4 each for regionCode and billMonth gives 16. writeMDB2Stream adds no
        // padding, so this must equal the field total.
        return 16;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        // The order of these writes is the record layout, so reordering them changes every byte
        // offset after userId.
        out.writeLong(userId);
        out.writeInt(regionCode);
        out.writeInt(billMonth);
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

    public int getBillMonth() {
        return billMonth;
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
     * @param billMonth
     */
    public void setBillMonth(int billMonth) {
        this.billMonth = billMonth;
    }

}
