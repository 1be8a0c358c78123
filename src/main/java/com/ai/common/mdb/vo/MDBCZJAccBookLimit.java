/*
 * Carries one account book's limit data as a 64-byte big-endian record: account and book ids, a
 * fill rule, a fee limit, validity and expiry times, and a special-fill type and id.
 * readMDB4Stream and writeMDB2Stream share one field order. Two 4-byte gaps after the int fields
 * make each long that follows start on a multiple of 8. The gap bytes are not kept, so a read
 * followed by a write puts zeros where the input had any other bytes.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 出账时所需费用信息统一组包
 */
public class MDBCZJAccBookLimit extends AbstractMDB {
    /**
     * 账户号
     */
    private long acctID;

    /**
     * 账本编号
     */
    private long acctBookID;

    /**
     * 账本填账规则
     */
    private int fillRuleID;

    /**
     * 账本金额限制,单位:分
     */
    private long acctBookFeeLimit;

    /**
     * 账本有效时间,unix时间
     */
    private long acctBookValid;

    /**
     * 账本过期时间,unix时间
     */
    private long acctBookExpire;

    /**
     * 账本特殊填账类型
     */
    private int acctBookSpePay;

    /**
     * 账本特殊填账id
     */
    private long acctBookSpeId;

    /**
     * @return the acctBookExpire
     */
    public long getAcctBookExpire() {
        return acctBookExpire;
    }

    /**
     * @return the acctBookFeeLimit
     */
    public long getAcctBookFeeLimit() {
        return acctBookFeeLimit;
    }

    /**
     * @return the acctBookID
     */
    public long getAcctBookID() {
        return acctBookID;
    }

    /**
     * @return the acctBookValid
     */
    public long getAcctBookValid() {
        return acctBookValid;
    }

    /**
     * @return the acctID
     */
    public long getAcctID() {
        return acctID;
    }

    /**
     * @return the fillRuleID
     */
    public int getFillRuleID() {
        return fillRuleID;
    }

    /**
     * @param fillRuleID
     *            the fillRuleID to set
     */
    public void setFillRuleID(int fillRuleID) {
        this.fillRuleID = fillRuleID;
    }

    /**
     * @param acctID
     *            the acctID to set
     */
    public void setAcctID(long acctID) {
        this.acctID = acctID;
    }

    /**
     * @param acctBookValid
     *            the acctBookValid to set
     */
    public void setAcctBookValid(long acctBookValid) {
        this.acctBookValid = acctBookValid;
    }

    /**
     * @param acctBookID
     *            the acctBookID to set
     */
    public void setAcctBookID(long acctBookID) {
        this.acctBookID = acctBookID;
    }

    /**
     * @param acctBookFeeLimit
     *            the acctBookFeeLimit to set
     */
    public void setAcctBookFeeLimit(long acctBookFeeLimit) {
        this.acctBookFeeLimit = acctBookFeeLimit;
    }

    /**
     * @param acctBookExpire
     *            the acctBookExpire to set
     */
    public void setAcctBookExpire(long acctBookExpire) {
        this.acctBookExpire = acctBookExpire;
    }

    /**
     * 获取账本特殊填账类型
     * @return
     */
    public int getAcctBookSpePay() {
        return acctBookSpePay;
    }

    /**
     * 设置账本特殊填账类型
     * @param spePayType
     */
    public void setAcctBookSpePay(int spePayType) {
        this.acctBookSpePay = spePayType;
    }

    /**
     * 获取账本特殊填账id
     * @return
     */
    public long getAcctBookSpeId() {
        return acctBookSpeId;
    }

    /**
     * 设置账本特殊填账id
     * @param spePayId
     */
    public void setAcctBookSpeId(long spePayId) {
        this.acctBookSpeId = spePayId;
    }

    @Override
    public int getMDBLength() throws Exception {
        // 8+8 ids = 16, +4 fillRuleID +4 gap = 24, +8*3 = 48, +4 acctBookSpePay +4 gap = 56, +8
        // acctBookSpeId = 64.
        return 64;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        // Fields are read in the exact order writeMDB2Stream writes them. Reordering either method
        // alone would misplace every later field.
        acctID = ds.readLong();
        acctBookID = ds.readLong();
        fillRuleID = ds.readInt();

        // Skips the padding after fillRuleID so that acctBookFeeLimit is read from offset 24.
        // readFully throws EOFException on a short stream.
        byte[] alignment = new byte[4];
        ds.readFully(alignment);

        acctBookFeeLimit = ds.readLong();
        acctBookValid = ds.readLong();
        acctBookExpire = ds.readLong();
        acctBookSpePay = ds.readInt();
        // The same buffer skips the padding after acctBookSpePay, which puts acctBookSpeId at
        // offset 56.
        ds.readFully(alignment);
        acctBookSpeId = ds.readLong();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        // Write order must stay identical to the read order, because the 64 returned by
        // getMDBLength depends on it.
        ds.writeLong(acctID);
        ds.writeLong(acctBookID);
        ds.writeInt(fillRuleID);
        // A new zero-filled array is written after fillRuleID and again after acctBookSpePay. This
        // keeps the offsets equal to those readMDB4Stream expects.
        byte[] alignment = new byte[4];
        ds.write(alignment);
        ds.writeLong(acctBookFeeLimit);
        ds.writeLong(acctBookValid);
        ds.writeLong(acctBookExpire);
        ds.writeInt(acctBookSpePay);
        ds.write(alignment);
        ds.writeLong(acctBookSpeId);
    }
}
