/*
 * Reads a tax account response made of a user id, one skipped int, a line count and that many
 * MDBEmendTax records, in that order. The region is not in the stream; the caller passes it as a
 * decimal string. Only the two-argument reader parses anything.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBEmendTax;

import java.io.DataInputStream;

public class ResponseGetRtaEmendDayBillTax extends AbstractResponseMDB{

    private long userId;  //用户标识
    private int regionCode;  //地区代码
    private int itemCnt;                             /*账目行数*/
    private MDBEmendTax[] emendtax = null;        /*账目信息*/

    /**
     * The region is parsed before any byte is read, so a null or non-numeric string throws
     * NumberFormatException and leaves the stream untouched.
     */
    public void readMDB4Stream(DataInputStream ips,String regionCode) throws Exception {
        this.regionCode = Integer.parseInt(regionCode);
        userId = ips.readLong(); //用户标识
        ips.readInt();                             /*跳过未使用字段*/
        itemCnt = ips.readInt();                   /*账目行数*/
        // A negative count throws NegativeArraySizeException; zero gives an empty array.
        emendtax = new MDBEmendTax[itemCnt];
        for (int i = 0; i < emendtax.length; i++) {
            emendtax[i] = new MDBEmendTax();
            emendtax[i].readMDB4Stream(ips);
        }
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

    /**
     * Always throws with an empty message, so callers must use the form that takes the region.
     */
    @Override
    public void readMDB4Stream(DataInputStream stream) throws Exception {
        throw new Exception("");

    }
}
