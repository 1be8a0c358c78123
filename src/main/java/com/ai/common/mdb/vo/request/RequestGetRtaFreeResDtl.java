/*
 * Builds a 24-byte big-endian record holding a user ID, an int product ID and a start date. Fields
 * are set through the setters, then getMDBLength gives the size and writeMDB2Stream writes the
 * bytes.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaFreeResDtl  extends AbstractRequestMDB {

    //用户ID
    private long userId;

    //产品ID
    private int prodId;

    //开始日期
    private long startDate;

    @Override
    public int getMDBLength() throws Exception {
        // 8 for userId, 4 for prodId, 4 for zero padding and 8 for startDate: 8+4+4+8 = 24.
        return 24;
    }

    @Override
    public void writeMDB2Stream(DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeInt(prodId);
        // Four zero bytes after the int prodId make startDate begin at byte offset 16 rather than
        // 12.
        out.write(new byte[4]);
        out.writeLong(startDate);
    }

    /**
     * get Method
     *
     */
    public int getProdId() {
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
    public void setProdId(int prodId) {
        this.prodId = prodId;
    }
}
