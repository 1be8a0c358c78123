package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 账本明细统一查询vo
 */
public class MDBCZJBillBookDetailQuery extends AbstractMDB {

    /**
     * 客户编号
     */
    private long acctID;

    /**
     * 用户标识
     */
    private long servID;

    /**
     * 账本月份
     */
    private int billMonth;

    /**
     * 查询方式,0表示根据账期和条数查询,1表示查询所有账期的数据,但读取的最大记录数不能超过MaxLimit条
     */
    private int queryAllFlag;

    /**
     * 最大读取的账单明细记录条数
     */
    private int billDetailNumber;

    /**
     * 最大读取的账本记录条数
     */
    private int accBookNumber;

    /**
     * @return the accBookNumber
     */
    public int getAccBookNumber() {
        return accBookNumber;
    }

    /**
     * @return the acctID
     */
    public long getAcctID() {
        return acctID;
    }

    /**
     * @return the billDetailNumber
     */
    public int getBillDetailNumber() {
        return billDetailNumber;
    }

    /**
     * @return the billMonth
     */
    public int getBillMonth() {
        return billMonth;
    }

    /**
     * @return the queryAllFlag
     */
    public int getQueryAllFlag() {
        return queryAllFlag;
    }

    /**
     * @return the servID
     */
    public long getServID() {
        return servID;
    }

    /**
     * @param servID
     *            the servID to set
     */
    public void setServID(long servID) {
        this.servID = servID;
    }

    /**
     * @param queryAllFlag
     *            the queryAllFlag to set
     */
    public void setQueryAllFlag(int queryAllFlag) {
        // No range check. Any int, not just 0 or 1, is stored and serialized as given.
        this.queryAllFlag = queryAllFlag;
    }

    /**
     * @param billMonth
     *            the billMonth to set
     */
    public void setBillMonth(int billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * @param billDetailNumber
     *            the billDetailNumber to set
     */
    public void setBillDetailNumber(int billDetailNumber) {
        this.billDetailNumber = billDetailNumber;
    }

    /**
     * @param acctID
     *            the acctID to set
     */
    public void setAcctID(long acctID) {
        this.acctID = acctID;
    }

    /**
     * @param accBookNumber
     *            the accBookNumber to set
     */
    public void setAccBookNumber(int accBookNumber) {
        this.accBookNumber = accBookNumber;
    }

    @Override
    public int getMDBLength() throws Exception {
        // 32 = acctID and servID (16) + four ints (16). The ints already end on an 8-byte
        // boundary, so no pad bytes follow.
        return 32;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        // Order is the record layout and must stay identical to writeMDB2Stream.
        acctID = ds.readLong();
        servID = ds.readLong();
        billMonth = ds.readInt();
        queryAllFlag = ds.readInt();
        billDetailNumber = ds.readInt();
        accBookNumber = ds.readInt();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        ds.writeLong(acctID);
        ds.writeLong(servID);
        ds.writeInt(billMonth);
        ds.writeInt(queryAllFlag);
        ds.writeInt(billDetailNumber);
        ds.writeInt(accBookNumber);
    }

}
