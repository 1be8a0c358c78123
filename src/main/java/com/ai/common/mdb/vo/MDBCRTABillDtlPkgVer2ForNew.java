/*
 * Holds a 64-byte bill detail record: the MDBCRTABillDtlPkgVer2 fields plus a long userId after
 * the account ids and a one-byte owner flag after isPart. readMDB4Stream and writeMDB2Stream move
 * the fields in the same big-endian order, translating the flag between a boolean and a byte of 1
 * or 0, and getMDBLength gives the resulting total.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBCRTABillDtlPkgVer2ForNew extends AbstractMDB {
    private long billSeq;
    private long acctId;
    private long orgAcctId;
    private long userId;
    /**
     * Carried on the wire as one byte placed right after isPart.
     */
    private boolean owner_tag;
    private byte[] reserved;
    private int itemCode;
    private int itemSource;
    private long totalFeeMon;
    private long discountFeeMon;
    private short isPart;

    public short getIsPart() {
        return isPart;
    }

    public void setIsPart(short isPart) {
        this.isPart = isPart;
    }

    /**
     * 64 = 4×8 (billSeq, acctId, orgAcctId, userId) + 2×4 (itemCode, itemSource) + 2×8 (fees) + 2
     * (isPart) + 1 (owner flag) + 5 padding.
     */
    public int getMDBLength() throws Exception {
        return 64;
    }

    public long getBillSeq() {
        return billSeq;
    }

    public void setBillSeq(long billSeq) {
        this.billSeq = billSeq;
    }

    public long getAcctId() {
        return acctId;
    }

    public void setAcctId(long acctId) {
        this.acctId = acctId;
    }

    public long getOrgAcctId() {
        return orgAcctId;
    }

    public void setOrgAcctId(long orgAcctId) {
        this.orgAcctId = orgAcctId;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isOwner_tag() {
        return owner_tag;
    }

    public void setOwner_tag(boolean owner_tag) {
        this.owner_tag = owner_tag;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public void setReserved(byte[] reserved) {
        this.reserved = reserved;
    }

    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {

        this.billSeq = dataInputStream.readLong();
        this.acctId = dataInputStream.readLong();
        this.orgAcctId = dataInputStream.readLong();
        // userId sits between orgAcctId and itemCode, so the ints start at offset 32 rather than
        // 24 as in MDBCRTABillDtlPkgVer2.
        this.userId = dataInputStream.readLong();
        this.itemCode = dataInputStream.readInt();
        this.itemSource = dataInputStream.readInt();
        this.totalFeeMon = dataInputStream.readLong();
        this.discountFeeMon = dataInputStream.readLong();
        this.isPart = dataInputStream.readShort();
        byte[] b = new byte[1];
        dataInputStream.read(b);

        // Only a byte equal to 1 gives true; 0 and any other value, for example 2, give false, so
        // a non-standard flag is written back as 0 by writeMDB2Stream.
        if(b[0] == 1)
            this.owner_tag = true;
        else
            this.owner_tag = false;
        // Five padding bytes close the record at offset 64, since the fields and flag before them
        // fill 59 bytes.
        dataInputStream.readFully(new byte[5]);
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeLong(this.billSeq);
        dataOutputStream.writeLong(this.acctId);
        dataOutputStream.writeLong(this.orgAcctId);
        dataOutputStream.writeLong(this.userId);
        dataOutputStream.writeInt(this.itemCode);
        dataOutputStream.writeInt(this.itemSource);
        dataOutputStream.writeLong(this.totalFeeMon);
        dataOutputStream.writeLong(this.discountFeeMon);
        dataOutputStream.writeShort(this.isPart);
        // Writes 1 for true and 0 for false, the only two values readMDB4Stream distinguishes.
        dataOutputStream.writeByte(this.owner_tag ? 1 : 0);

        //reserve the 5 bytes 
        dataOutputStream.write(new byte[5]);
    }
}
