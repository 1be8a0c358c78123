/*
 * Holds one user bill detail line as a fixed 56-byte big-endian record: four long ids, four ints
 * for amounts and codes, and a trailing reserved long. readMDB4Stream and writeMDB2Stream handle
 * the fields in one order with no gaps. The getters and setters only read or store single fields.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * MDBUserBillDtl
 * 用户bill dtl数据
 */
public class MDBUserBillDtl  extends AbstractMDB {
    /**
     * billSeq 账单流水号
     */
    private long billSeq;

    /**
     * accId   用户帐户标识
     */
    private long accId;

    /**
     * orgAccId 原帐户标识
     */
    private long orgAccId;

    /**
     * userId   用户标识
     */
    private long userId;

    /**
     * totalFee 账单总金额
     */
    private int totalFee;

    /**
     * discountFee  账单优惠金额
     */
    private int discountFee;

    /**
     * accCode accCode
     */
    private int accCode;

    /**
     * billSrc  账单来源
     */
    private int billSrc;

    /**
     * reserved 保留字段
     */
    private long reserved;

    @Override
    public int getMDBLength() throws Exception {
        // 5 longs (40 bytes) plus 4 ints (16 bytes) make 56. The four ints together fill 16 bytes,
        // so reserved starts at offset 48, a multiple of 8, without any gap.
        return 56;
    }

    @Override
    public void readMDB4Stream(DataInputStream dis) throws Exception {
        // Offsets: billSeq 0, accId 8, orgAccId 16, userId 24, then the four ints at 32 to 44. A
        // short stream throws EOFException, and the fields read before it keep their new values.
        this.billSeq = dis.readLong();
        this.accId = dis.readLong();
        this.orgAccId = dis.readLong();
        this.userId = dis.readLong();
        // totalFee and discountFee are 4-byte ints, so each amount is held within the int range,
        // at most 2147483647.
        this.totalFee = dis.readInt();
        this.discountFee = dis.readInt();
        this.accCode = dis.readInt();
        this.billSrc = dis.readInt();
        // reserved is read like any other field, so its value round-trips unchanged through
        // writeMDB2Stream.
        this.reserved = dis.readLong();
    }

    /**
     * Writes in exactly the order readMDB4Stream reads. Reordering either method alone shifts
     * every later field.
     */
    @Override
    public void writeMDB2Stream(DataOutputStream dos) throws Exception {
        dos.writeLong(this.billSeq);
        dos.writeLong(this.accId);
        dos.writeLong(this.orgAccId);
        dos.writeLong(this.userId);
        dos.writeInt(this.totalFee);
        dos.writeInt(this.discountFee);
        dos.writeInt(accCode);
        dos.writeInt(this.billSrc);
        dos.writeLong(this.reserved);
    }

    public int getAccCode() {
        return accCode;
    }

    public long getAccId() {
        return accId;
    }

    public long getBillSeq() {
        return billSeq;
    }

    public int getBillSrc() {
        return billSrc;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public long getOrgAccId() {
        return orgAccId;
    }

    public long getReserved() {
        return reserved;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public long getUserId() {
        return userId;
    }

    public void setAccCode(int accCode) {
        this.accCode = accCode;
    }

    public void setAccId(long accId) {
        this.accId = accId;
    }

    public void setBillSeq(long billSeq) {
        this.billSeq = billSeq;
    }

    public void setBillSrc(int billSrc) {
        this.billSrc = billSrc;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public void setOrgAccId(long orgAccId) {
        this.orgAccId = orgAccId;
    }

    public void setReserved(long reserved) {
        this.reserved = reserved;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
