/*
 * Holds a 64-byte promotion detail record: two long ids, five int codes, two short values and
 * three long fee amounts. readMDB4Stream and writeMDB2Stream handle the fields in one big-endian
 * order with no padding, and getMDBLength returns the byte total that order yields.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBCRTAPromDetailPkg extends AbstractMDB {

    private long acctID;

    private long userID;

    /**
     * planID has no counterpart in MDBCRTAPromDetailPkgVer2, which also has no userID.
     */
    private int planID;

    private int rateID;

    private int promID;

    private int promItem;

    private int accItem;

    private short promType;

    private short order;

    private long fee;

    private long feeDerated;

    private long remainFee;

    /**
     * 64 = 2×8 (acctID, userID) + 5×4 (planID, rateID, promID, promItem, accItem) + 2×2 (promType,
     * order) + 3×8 (fee, feeDerated, remainFee); the shorts end at offset 40, so the three longs
     * fill offsets 40 to 63.
     */
    public int getMDBLength() throws Exception {
        return 64;
    }

    /**
     * Field order here must equal writeMDB2Stream's; an early end of stream throws EOFException
     * and leaves the fields read so far updated.
     */
    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        acctID = dataInputStream.readLong();
        userID = dataInputStream.readLong();
        planID = dataInputStream.readInt();
        rateID = dataInputStream.readInt();
        promID = dataInputStream.readInt();
        promItem = dataInputStream.readInt();
        accItem = dataInputStream.readInt();
        // promType and order take two bytes each, filling the four bytes left after the five ints
        // so that fee begins at offset 40.
        promType = dataInputStream.readShort();
        order = dataInputStream.readShort();
        fee = dataInputStream.readLong();
        feeDerated = dataInputStream.readLong();
        remainFee = dataInputStream.readLong();
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeLong(acctID);
        dataOutputStream.writeLong(userID);
        dataOutputStream.writeInt(planID);
        dataOutputStream.writeInt(rateID);
        dataOutputStream.writeInt(promID);
        dataOutputStream.writeInt(promItem);
        dataOutputStream.writeInt(accItem);
        dataOutputStream.writeShort(promType);
        dataOutputStream.writeShort(order);
        // The three fee amounts close the record at 64 bytes; no trailing padding follows them.
        dataOutputStream.writeLong(fee);
        dataOutputStream.writeLong(feeDerated);
        dataOutputStream.writeLong(remainFee);
    }

    public int getAccItem() {
        return accItem;
    }

    public long getAcctID() {
        return acctID;
    }

    public long getFee() {
        return fee;
    }

    public long getFeeDerated() {
        return feeDerated;
    }

    public short getOrder() {
        return order;
    }

    public int getPlanID() {
        return planID;
    }

    public int getPromID() {
        return promID;
    }

    public int getPromItem() {
        return promItem;
    }

    public short getPromType() {
        return promType;
    }

    public int getRateID() {
        return rateID;
    }

    public long getRemainFee() {
        return remainFee;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setRemainFee(long remainFee) {
        this.remainFee = remainFee;
    }

    public void setRateID(int rateID) {
        this.rateID = rateID;
    }

    public void setPromType(short promType) {
        this.promType = promType;
    }

    public void setPromItem(int promItem) {
        this.promItem = promItem;
    }

    public void setPromID(int promID) {
        this.promID = promID;
    }

    public void setPlanID(int planID) {
        this.planID = planID;
    }

    public void setOrder(short order) {
        this.order = order;
    }

    public void setFeeDerated(long feeDerated) {
        this.feeDerated = feeDerated;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setAcctID(long acctID) {
        this.acctID = acctID;
    }

    public void setAccItem(int accItem) {
        this.accItem = accItem;
    }
}
