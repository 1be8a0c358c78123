/*
 * Holds a 56-byte bill detail record of four long ids, four int values and a one-byte tag followed
 * by seven padding bytes. readMDB4Stream and writeMDB2Stream walk the fields in the same
 * big-endian order, so the two must be changed together, and getMDBLength must equal their total.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBCRTABillDtlPkg extends AbstractMDB {

    private long billSeq;

    private long acctID;

    private long orgAcctID;

    private long userID;

    /**
     * The month fees are ints here but longs in MDBCRTABillDtlPkgVer2, so values outside the int
     * range cannot be held in this record.
     */
    private int totalFeeMon;

    private int discountFeeMon;

    private int itemCode;

    private int billSrc;

    /**
     * Stored as a raw signed byte, so a wire value above 127 comes back negative from
     * getByOwnerTag.
     */
    private byte byOwnerTag;

    /**
     * 56 = 4×8 (billSeq, acctID, orgAcctID, userID) + 4×4 (totalFeeMon, discountFeeMon, itemCode,
     * billSrc) + 1 (byOwnerTag) + 7 padding.
     */
    public int getMDBLength() throws Exception {
        return 56;
    }

    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        billSeq = dataInputStream.readLong();
        acctID = dataInputStream.readLong();
        orgAcctID = dataInputStream.readLong();
        userID = dataInputStream.readLong();
        totalFeeMon = dataInputStream.readInt();
        discountFeeMon = dataInputStream.readInt();
        itemCode = dataInputStream.readInt();
        billSrc = dataInputStream.readInt();
        // The tag takes a single byte; the seven bytes after it are padding that brings the record
        // to 56, a multiple of 8.
        byOwnerTag = dataInputStream.readByte();
        dataInputStream.readFully(new byte[7]);
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeLong(billSeq);
        dataOutputStream.writeLong(acctID);
        dataOutputStream.writeLong(orgAcctID);
        dataOutputStream.writeLong(userID);
        dataOutputStream.writeInt(totalFeeMon);
        dataOutputStream.writeInt(discountFeeMon);
        dataOutputStream.writeInt(itemCode);
        dataOutputStream.writeInt(billSrc);
        dataOutputStream.writeByte(byOwnerTag);
        // Seven zero bytes pad after the tag, mirroring the seven bytes read and discarded on
        // input.
        dataOutputStream.write(new byte[7]);
    }

    public long getAcctID() {
        return acctID;
    }

    public long getBillSeq() {
        return billSeq;
    }

    public int getBillSrc() {
        return billSrc;
    }

    public byte getByOwnerTag() {
        return byOwnerTag;
    }

    public int getDiscountFeeMon() {
        return discountFeeMon;
    }

    public int getItemCode() {
        return itemCode;
    }

    public long getOrgAcctID() {
        return orgAcctID;
    }

    public int getTotalFeeMon() {
        return totalFeeMon;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setTotalFeeMon(int totalFeeMon) {
        this.totalFeeMon = totalFeeMon;
    }

    public void setOrgAcctID(long orgAcctID) {
        this.orgAcctID = orgAcctID;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public void setDiscountFeeMon(int discountFeeMon) {
        this.discountFeeMon = discountFeeMon;
    }

    public void setByOwnerTag(byte byOwnerTag) {
        this.byOwnerTag = byOwnerTag;
    }

    public void setBillSrc(int billSrc) {
        this.billSrc = billSrc;
    }

    public void setBillSeq(long billSeq) {
        this.billSeq = billSeq;
    }

    public void setAcctID(long acctID) {
        this.acctID = acctID;
    }
}
