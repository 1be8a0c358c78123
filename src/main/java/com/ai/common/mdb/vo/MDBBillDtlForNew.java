/*
 * Holds the same three fields as MDBBillDtl in a 24-byte layout that inserts four zero bytes after
 * the account code, matching MDBBill's layout.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBBillDtlForNew extends AbstractMDB {
    private int accCode;

    private long billTotal;

    private long discountFee;

    public int getAccCode() {
        return accCode;
    }

    public long getDiscountFee() {
        return discountFee;
    }

    public long getBillTotal() {
        return billTotal;
    }

    public void setDiscountFee(long discountFee) {
        this.discountFee = discountFee;
    }

    public void setAccCode(int accCode) {
        this.accCode = accCode;
    }

    public void setBillTotal(long billTotal) {
        this.billTotal = billTotal;
    }

    /**
     * 24 = 4 (accCode) + 4 padding + 8 + 8; the 4 bytes beyond MDBBillDtl's 20 are that padding.
     */
    public int getMDBLength() throws Exception {
        return 24;
    }

    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        accCode = dataInputStream.readInt();
        // Discards the padding so billTotal starts at offset 8; writeMDB2Stream emits four zero
        // bytes in this slot.
        dataInputStream.readFully(new byte[4]);
        billTotal = dataInputStream.readLong();
        discountFee = dataInputStream.readLong();
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeInt(accCode);
        dataOutputStream.write(new byte[4]);
        dataOutputStream.writeLong(billTotal);
        dataOutputStream.writeLong(discountFee);
    }
}
