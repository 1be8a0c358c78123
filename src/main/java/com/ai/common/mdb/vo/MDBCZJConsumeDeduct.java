/*
 * Holds one deduction result as a 64-byte big-endian record: user and account ids, total and
 * discount amounts, a matched validity and expiry time, a marketing type, an item code and a
 * reserved int. readMDB4Stream and writeMDB2Stream keep one field order and end with 4 unnamed
 * bytes. The stored reserved int passes through a round trip unchanged. The final 4 bytes are
 * dropped on read and written as zeros. The accessors only copy fields.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 扣费结果录账信息
 */
public class MDBCZJConsumeDeduct extends AbstractMDB {

    /**
     * Plays no part in the binary layout. It only matters if instances go through Java object
     * serialization.
     */
    private static final long serialVersionUID = 5763070210843158288L;

    /**
     * 用户编号
     */
    private long userId;

    /**
     * 账户编号
     */
    private long acctId;

    /**
     * 账本总扣费了，单位：厘
     */
    private long amount;

    /**
     * 优惠扣费,单位：厘
     */
    private long deductFee;

    /**
     * 账本匹配的有效时间
     */
    private long validDate;

    /**
     * 账本匹配的失效时间
     */
    private long expireDate;

    /**
     * 营销类型
     */
    private int marketType;

    /**
     * 服务类型
     *
     */
    private int itemCode;

    /**
     * 预留，对齐
     */
    private int reserved;

    public long getUserId() {
        return userId;
    }

    public long getAcctId() {
        return acctId;
    }

    public long getAmount() {
        return amount;
    }

    public long getDeductFee() {
        return deductFee;
    }

    public long getValidDate() {
        return validDate;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public int getMarketType() {
        return marketType;
    }

    public int getItemCode() {
        return itemCode;
    }

    /**
     * @param userId
     *            the userId to set
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * @param acctId
     *            the acctId to set
     */
    public void setAcctId(long acctId) {
        this.acctId = acctId;
    }

    /**
     * @param amount
     *            the amount to set
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * @param deductFee
     *            the deductFee to set
     */
    public void setDeductFee(long deductFee) {
        this.deductFee = deductFee;
    }

    /**
     * @param validDate
     *            the validDate to set
     */
    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    /**
     * @param expireDate
     *            the expireDate to set
     */
    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * @param marketType
     *            the marketType to set
     */
    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    /**
     * @param itemCode
     *            the itemCode to set
     */
    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * @return the reserved
     */
    public int getReserved() {
        return reserved;
    }

    /**
     * @param reserved
     *            the reserved to set
     */
    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        // Offsets: userId 0, acctId 8, amount 16, deductFee 24, validDate 32, expireDate 40,
        // marketType 48, itemCode 52, reserved 56.
        this.userId = ds.readLong();
        this.acctId = ds.readLong();
        this.amount = ds.readLong();

        this.deductFee = ds.readLong();
        this.validDate = ds.readLong();
        this.expireDate = ds.readLong();
        this.marketType = ds.readInt();

        this.itemCode = ds.readInt();
        // reserved is kept in a field, unlike the trailing 4 bytes that are read next into a
        // throwaway buffer.
        this.reserved = ds.readInt();

        // Trailing padding after offset 60 brings the record to 64 bytes. readFully throws
        // EOFException if the stream ends before it.
        byte[] alignment = new byte[4];
        ds.readFully(alignment);
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        ds.writeLong(this.userId);
        ds.writeLong(this.acctId);
        ds.writeLong(this.amount);
        ds.writeLong(this.deductFee);

        ds.writeLong(this.validDate);
        ds.writeLong(this.expireDate);
        ds.writeInt(this.marketType);
        ds.writeInt(this.itemCode);

        ds.writeInt(this.reserved);

        // Zero padding is written last so the output reaches the 64 bytes getMDBLength reports.
        ds.write(new byte[4]);
    }

    @Override
    public int getMDBLength() throws Exception {
        // Six longs (48) + marketType, itemCode, reserved (12) = 60, + 4 trailing padding bytes =
        // 64.
        return 64;
    }

}
