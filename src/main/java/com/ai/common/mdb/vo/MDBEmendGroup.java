/*
 * Holds one payment-group row and fills it from a fixed 56-byte big-endian record. The row has
 * user, group and master-user ids, four short type and reserved codes, a fee and a 16-byte bill
 * id. readMDB4Stream consumes the fields in layout order, and getMDBLength reports the same total.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBEmendGroup extends AbstractMDB {

    private long userId;

    private long groupId;

    private long masterUserId;

    private short groupType;

    private short userType;

    private short mTypeEnum;

    private short reserved;

    private long fee;

    /**
     * 付费组账单号
     */
    private String billId;

    /**
     * 返回MDB结构在内存中的长度
     */
    @Override
    public int getMDBLength() throws Exception {
        // Three longs (24) + four shorts (8) + fee (8) + billId (16) = 56.
        return 56;
    }

    /**
     * 从input stream中读取数据
     * 
     * @param dis
     *            DataInputStream 将要从中读取数据的input stream
     * @throws Exception
     *             IO错误 读错误
     */
    @Override
    public void readMDB4Stream(DataInputStream dis) throws Exception {
        userId = dis.readLong();
        groupId = dis.readLong();
        masterUserId = dis.readLong();
        // The four shorts fill exactly 8 bytes, so fee starts at offset 32 with no padding.
        // reserved must still be read to keep that offset.
        groupType = dis.readShort();
        userType = dis.readShort();
        mTypeEnum = dis.readShort();
        reserved = dis.readShort();
        fee = dis.readLong();
        billId = readFixedBytes(dis, 16);
    }

    /**
     * 向output stream中写进数据，未实现
     * 
     * @param dos
     *            DataOutputStream 将要写进的output stream
     * @throws Exception
     *             总是抛出
     */
    @Override
    public void writeMDB2Stream(DataOutputStream dos) throws Exception {
        throw new Exception("writeMDB2Stream\u5a0c\u2103\u6e41\u7039\u70b5\u5e47");
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public short getUserType() {
        return userType;
    }

    public void setUserType(short userType) {
        this.userType = userType;
    }

    public short getGroupType() {
        return groupType;
    }

    public void setGroupType(short groupType) {
        this.groupType = groupType;
    }

    /**
     * Widens the stored short to int, so a negative stored value comes back negative.
     */
    public int getReserved() {
        return reserved;
    }

    /**
     * The cast keeps only the low 16 bits: 40000 becomes 40000 - 65536 = -25536, and 70000 becomes
     * 4464. setReserved below sets the same field directly from a short.
     */
    public void setReserve1(int reserved) {
        this.reserved = (short) reserved;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public long getMasterUserId() {
        return masterUserId;
    }

    public void setMasterUserId(long masterUserId) {
        this.masterUserId = masterUserId;
    }

    public short getmTypeEnum() {
        return mTypeEnum;
    }

    public void setmTypeEnum(short mTypeEnum) {
        this.mTypeEnum = mTypeEnum;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

}
