/*
 * Holds a 56-byte bill detail record with three long ids, two int codes, two long fees and a short
 * flag padded by six bytes. Reads and writes follow one big-endian field order, and getMDBLength
 * reports the total those steps consume or emit.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBCRTABillDtlPkgVer2 extends AbstractMDB {
    private long billSeq;
    private long acctId;
    private long orgAcctId;
    private int itemCode;
    private int itemSource;
    private long totalFeeMon;
    private long discountFeeMon;
    private short isPart;

    /**
     * 56 = 3×8 (billSeq, acctId, orgAcctId) + 2×4 (itemCode, itemSource) + 2×8 (totalFeeMon,
     * discountFeeMon) + 2 (isPart) + 6 padding; the same size as MDBCRTABillDtlPkg but a different
     * field layout, so the two cannot decode each other's records.
     */
    public int getMDBLength() throws Exception {
        return 56;
    }

    public short getIsPart() {
        return isPart;
    }

    public void setIsPart(short isPart) {
        this.isPart = isPart;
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

    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        this.billSeq        = dataInputStream.readLong();
        this.acctId         = dataInputStream.readLong();
        this.orgAcctId      = dataInputStream.readLong();
        this.itemCode       = dataInputStream.readInt();
        this.itemSource     = dataInputStream.readInt();
        // The two ints before this end at offset 32, so the long fees sit at offsets 32 and 40.
        this.totalFeeMon    = dataInputStream.readLong();
        this.discountFeeMon = dataInputStream.readLong();
        this.isPart         = dataInputStream.readShort();

        // Discards six padding bytes after the 2-byte isPart so the record ends at 56 bytes;
        // skipping this would leave the next record misaligned.
        dataInputStream.readFully(new byte[6]);
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeLong(billSeq);
        dataOutputStream.writeLong(acctId);
        dataOutputStream.writeLong(orgAcctId);
        dataOutputStream.writeInt(itemCode);
        dataOutputStream.writeInt(itemSource);
        dataOutputStream.writeLong(totalFeeMon);
        dataOutputStream.writeLong(discountFeeMon);
        dataOutputStream.writeShort(isPart);
        // Six zero bytes of padding, matching the six bytes skipped on read.
        dataOutputStream.write(new byte[6]);
    }
}
