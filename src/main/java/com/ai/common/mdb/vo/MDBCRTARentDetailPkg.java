/*
 * Holds one rent detail record and maps it to a 68-byte big-endian record. The record has four
 * long ids, three int codes, two long fees and two int dates. readMDB4Stream and writeMDB2Stream
 * must list the fields in the same order because the stream carries no tags or lengths. The
 * accessors are plain field copies.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBCRTARentDetailPkg extends AbstractMDB {

    private long acctID;
    private long userID;
    private long soID;
    private long prodID;
    private int itemCode;
    private int itemCode2;
    private int rateID;
    private long rentFee;
    private long monthFee;
    private int startDate;
    private int endDate;

    @Override
    public int getMDBLength() throws Exception {
        // Four longs (32) + three ints (12) + two longs (16) + two ints (8) = 68. The fields are
        // packed with no padding bytes.
        return 68;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        // Field order defines the byte offsets: acctID at 0, userID 8, soID 16, prodID 24,
        // itemCode 32, itemCode2 36, rateID 40.
        this.acctID = ds.readLong();
        this.userID = ds.readLong();
        this.soID = ds.readLong();
        this.prodID = ds.readLong();
        this.itemCode = ds.readInt();
        this.itemCode2 = ds.readInt();
        this.rateID = ds.readInt();
        // rentFee starts at offset 44 and monthFee at 52, since no gap follows rateID. startDate
        // and endDate fill bytes 60 to 68.
        this.rentFee = ds.readLong();
        this.monthFee = ds.readLong();
        this.startDate = ds.readInt();
        this.endDate = ds.readInt();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        // Mirrors the read order exactly. Swapping two writes would shift every later field for
        // whoever reads the record.
        ds.writeLong(this.acctID);
        ds.writeLong(this.userID);
        ds.writeLong(this.soID);
        ds.writeLong(this.prodID);
        ds.writeInt(this.itemCode);
        ds.writeInt(this.itemCode2);
        ds.writeInt(this.rateID);
        ds.writeLong(this.rentFee);
        ds.writeLong(this.monthFee);
        ds.writeInt(this.startDate);
        ds.writeInt(this.endDate);
    }

    public long getAcctID() {
        return acctID;
    }

    public void setAcctID(long acctID) {
        this.acctID = acctID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getSoID() {
        return soID;
    }

    public void setSoID(long soID) {
        this.soID = soID;
    }

    public long getProdID() {
        return prodID;
    }

    public void setProdID(long prodID) {
        this.prodID = prodID;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public int getItemCode2() {
        return itemCode2;
    }

    public void setItemCode2(int itemCode2) {
        this.itemCode2 = itemCode2;
    }

    public int getRateID() {
        return rateID;
    }

    public void setRateID(int rateID) {
        this.rateID = rateID;
    }

    public long getRentFee() {
        return rentFee;
    }

    public void setRentFee(long rentFee) {
        this.rentFee = rentFee;
    }

    public long getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(long monthFee) {
        this.monthFee = monthFee;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }
}
