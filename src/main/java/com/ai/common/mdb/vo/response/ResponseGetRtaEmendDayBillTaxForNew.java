/*
 * Reads a newer tax account response: an error code, a line count, a user id, then that many
 * MDBEmendTax records. The region again comes from the caller's string. The error code is only
 * stored, so callers must check getErrorCode themselves.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBEmendTax;

import java.io.DataInputStream;

public class ResponseGetRtaEmendDayBillTaxForNew extends AbstractResponseMDB{

    private long userId;  //用户标识
    private int regionCode;  //地区代码
    private int errorCode; //返回错误原因
    private int itemCnt;                             /*账目行数*/
    private MDBEmendTax[] emendtax = null;        /*账目信息*/

    /**
     * Records are read whatever the error code is, so the count must match the stream even for
     * failed replies.
     */
    public void readMDB4Stream(DataInputStream ips,String regionCode) throws Exception {

        errorCode = ips.readInt(); //成功标志
        itemCnt = ips.readInt();                   /*账目行数*/
        userId = ips.readLong(); //用户标识
        // A negative count throws NegativeArraySizeException before any record is read.
        emendtax = new MDBEmendTax[itemCnt];
        for (int i = 0; i < emendtax.length; i++) {
            emendtax[i] = new MDBEmendTax();
            emendtax[i].readMDB4Stream(ips);
        }
        // The region is parsed after the stream has been consumed, so a bad region string throws
        // only once all records are read. This is the reverse of the older tax reader.
        this.regionCode = Integer.parseInt(regionCode);

    }

    public int getRegionCode() {
        return regionCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public int getItemCnt() {
        return itemCnt;
    }

    public void setItemCnt(int itemCnt) {
        this.itemCnt = itemCnt;
    }

    public MDBEmendTax[] getEmendtax() {
        return emendtax;
    }

    public void setEmendtax(MDBEmendTax[] emendtax) {
        this.emendtax = emendtax;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Always throws with an empty message; only the region-taking form parses.
     */
    @Override
    public void readMDB4Stream(DataInputStream stream) throws Exception {
        throw new Exception("");

    }
}
