/*
 * Holds a billing detail for one account and user as a 56-byte big-endian record: item code and
 * source, fee and discount totals, a bill month and a revision number. readMDB4Stream and
 * writeMDB2Stream share one field order. The 4 unnamed bytes after billMonth are skipped on read
 * and written as zeros.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 出账流失户录账信息
 */
public class MDBCZJBillDetailVer2 extends AbstractMDB {

    public long getAcctId() {
        return acctId;
    }

    public void setAcctId(long acctId) {
        this.acctId = acctId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public int getItemSource() {
        return itemSource;
    }

    public void setItemSource(int itemSource) {
        this.itemSource = itemSource;
    }

    public long getTotalFeeMon() {
        return totalFeeMon;
    }

    public void setTotalFeeMon(long totalFeeMon) {
        this.totalFeeMon = totalFeeMon;
    }

    public long getDiscountFeeMon() {
        return discountFeeMon;
    }

    public void setDiscountFeeMon(long discountFeeMon) {
        this.discountFeeMon = discountFeeMon;
    }

    public int getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(int billMonth) {
        this.billMonth = billMonth;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    /**
     * All fields start at zero.
     */
    public MDBCZJBillDetailVer2() {
        super();
    }

    /**
     * 客户编号
     */
    private long acctId;

    /**
     * 用户标识
     */
    private long userId;

    /**
     * 服务类型
     */
    private int itemCode;

    /**
     * 费用来源类型
     */
    private int itemSource;

    /**
     * 费用合计，单位 厘
     */
    private long totalFeeMon;

    /**
     * 优惠合计，单位 厘
     */
    private long discountFeeMon;

    /**
     * 账期
     */
    private int billMonth;

    /**
     * 修订号
     */
    private long revision;

    @Override
    public int getMDBLength() throws Exception {
        // 8+8 ids = 16, +4+4 item fields = 24, +8+8 totals = 40, +4 billMonth +4 gap = 48, +8
        // revision = 56.
        return 56;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        acctId = ds.readLong();
        userId = ds.readLong();
        itemCode = ds.readInt();
        itemSource = ds.readInt();
        totalFeeMon = ds.readLong();
        discountFeeMon = ds.readLong();
        // billMonth ends at offset 44, and the 4 bytes that follow move revision to offset 48.
        // Those bytes are not stored, and readFully throws EOFException if fewer than 4 remain.
        billMonth = ds.readInt();

        // 字节对齐
        ds.readFully(new byte[4]);
        revision = ds.readLong();

    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        ds.writeLong(acctId);
        ds.writeLong(userId);
        ds.writeInt(itemCode);
        ds.writeInt(itemSource);
        ds.writeLong(totalFeeMon);
        ds.writeLong(discountFeeMon);
        ds.writeInt(billMonth);
        // Writes zeros in place of whatever was read there, which keeps revision at the offset
        // readers expect.
        ds.write(new byte[4]);
        ds.writeLong(revision);
    }
}
