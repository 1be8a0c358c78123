/*
 * Holds one promotion detail record and converts it to and from a fixed 72-byte big-endian binary
 * record through DataInputStream and DataOutputStream. readMDB4Stream and writeMDB2Stream walk the
 * fields in the same order, with two 4-byte gaps, so a record read and then written back keeps
 * every field at the same offset. getMDBLength reports that size, and the getters and setters only
 * copy fields with no checks.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 可适用主对象更新接口的主对象类
 */
public class MDBCRTAPromDetailPkgVer2ForNew extends AbstractMDB {
    /**
     * Read from and written back to the stream but has no accessor, so its value only passes
     * through a read-then-write cycle.
     */
    private int reserved;

    public long getAcctId() {
        return acctId;
    }

    public void setAcctId(long acctId) {
        this.acctId = acctId;
    }

    public long getRateId() {
        return rateId;
    }

    public void setRateId(long rateId) {
        this.rateId = rateId;
    }


    public long getPromId() {
        return promId;
    }

    public void setPromId(long promId) {
        this.promId = promId;
    }

    public int getPromItem() {
        return promItem;
    }

    public void setPromItem(int promItem) {
        this.promItem = promItem;
    }

    public int getAccItem() {
        return accItem;
    }

    public void setAccItem(int accItem) {
        this.accItem = accItem;
    }

    public short getPromType() {
        return promType;
    }

    public void setPromType(short promType) {
        this.promType = promType;
    }

    public short getOrder() {
        return order;
    }

    public void setOrder(short order) {
        this.order = order;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public long getFeeDerated() {
        return feeDerated;
    }

    public void setFeeDerated(long feeDerated) {
        this.feeDerated = feeDerated;
    }

    public long getRemainFee() {
        return remainFee;
    }

    public void setRemainFee(long remainFee) {
        this.remainFee = remainFee;
    }

    private long acctId;
    private long rateId;
    private long promId;
    private int promItem;
    private int accItem;
    private short promType;
    private short order;
    private long fee;
    private long feeDerated;
    private long remainFee;


    @Override
    public int getMDBLength() throws Exception {
        // 8+8+4+4 (acctId, rateId, reserved, gap) = 24, +8 promId = 32, +4+4+2+2 = 44, +4 gap =
        // 48, +3*8 fees = 72. Any change to the read or write order must change this too.
        return 72;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        acctId = ds.readLong();
        rateId = ds.readLong();
        reserved = ds.readInt();

        // The gap bytes are discarded, and the same buffer is reused for the second gap. readFully
        // throws EOFException if the stream ends early.
        byte[] alignment = new byte[4];
        ds.readFully(alignment);

        promId = ds.readLong();

        promItem = ds.readInt();
        accItem = ds.readInt();
        promType = ds.readShort();
        order = ds.readShort();

        ds.readFully(alignment);

        fee = ds.readLong();
        feeDerated = ds.readLong();
        remainFee = ds.readLong();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        ds.writeLong(acctId);
        ds.writeLong(rateId);
        ds.writeInt(reserved);

        byte[] alignment = new byte[4];
        // Gaps are always written as zeros, whatever bytes were read there.
        ds.write(alignment);

        ds.writeLong(promId);

        ds.writeInt(promItem);
        ds.writeInt(accItem);
        ds.writeShort(promType);
        ds.writeShort(order);

        ds.write(alignment);

        ds.writeLong(fee);
        ds.writeLong(feeDerated);
        ds.writeLong(remainFee);
    }
}
