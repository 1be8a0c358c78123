/*
 * Holds a 56-byte promotion detail record: one long account id, five ints including a reserved
 * slot, two shorts and three long fees. Reading and writing share one big-endian order with no
 * padding, and getMDBLength gives the total.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBCRTAPromDetailPkgVer2 extends AbstractMDB {
    private long acctId;
    private int rateId;
    /**
     * Has no getter or setter, so it holds 0 on a new object and otherwise whatever readMDB4Stream
     * took from the four bytes after rateId.
     */
    private int reserved;
    private int promId;
    private int promItem;
    private int accItem;
    private short promType;
    private short order;
    private long fee;
    private long feeDerated;
    private long remainFee;

    public long getAcctId() {
        return acctId;
    }

    public void setAcctId(long acctId) {
        this.acctId = acctId;
    }

    public int getRateId() {
        return rateId;
    }

    public void setRateId(int rateId) {
        this.rateId = rateId;
    }

    public int getPromId() {
        return promId;
    }

    public void setPromId(int promId) {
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

    /**
     * 56 = 8 (acctId) + 5×4 (rateId, reserved, promId, promItem, accItem) + 2×2 (promType, order)
     * + 3×8 (fee, feeDerated, remainFee); 8 bytes shorter than MDBCRTAPromDetailPkg, which also
     * carries a long userID.
     */
    public int getMDBLength() throws Exception {
        return 56;
    }

    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        this.acctId     = dataInputStream.readLong();
        this.rateId     = dataInputStream.readInt();
        // Reading into a field instead of skipping keeps these bytes intact when the same object
        // is written back.
        this.reserved   = dataInputStream.readInt();
        this.promId     = dataInputStream.readInt();
        this.promItem   = dataInputStream.readInt();
        this.accItem    = dataInputStream.readInt();
        // After 8 + 20 bytes the two shorts occupy offsets 28 to 31, so fee starts at offset 32.
        this.promType   = dataInputStream.readShort();
        this.order      = dataInputStream.readShort();
        this.fee        = dataInputStream.readLong();
        this.feeDerated = dataInputStream.readLong();
        this.remainFee  = dataInputStream.readLong();
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeLong(this.acctId);
        dataOutputStream.writeInt(this.rateId);
        dataOutputStream.writeInt(this.reserved);
        dataOutputStream.writeInt(this.promId);
        dataOutputStream.writeInt(this.promItem);
        dataOutputStream.writeInt(this.accItem);
        dataOutputStream.writeShort(this.promType);
        dataOutputStream.writeShort(this.order);
        dataOutputStream.writeLong(this.fee);
        dataOutputStream.writeLong(this.feeDerated);
        dataOutputStream.writeLong(this.remainFee);
    }
}
