/*
 * Holds a 24-byte bill record: an int account code, four zero padding bytes, then two long
 * amounts.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBBill extends AbstractMDB {
    private int accCode;

    private long billTotal;

    private long discountFee;

    /**
     * 24 = 4 (accCode) + 4 padding + 8 (billTotal) + 8 (discountFee); the padding places the two
     * longs at offsets 8 and 16.
     */
    public int getMDBLength() throws Exception {
        return 24;
    }

    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        accCode = dataInputStream.readInt();
        // Skips the 4 padding bytes and discards their content; dropping this step would shift
        // billTotal and discountFee by four bytes.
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

    public int getAccCode() {
        return accCode;
    }

    public long getBillTotal() {
        return billTotal;
    }

    public long getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(long discountFee) {
        this.discountFee = discountFee;
    }

    public void setBillTotal(long billTotal) {
        this.billTotal = billTotal;
    }

    public void setAccCode(int accCode) {
        this.accCode = accCode;
    }

}
