/*
 * Holds a 20-byte bill detail record: an int account code followed directly by two long amounts,
 * with no padding.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBBillDtl extends AbstractMDB {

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
     * 20 = 4 (accCode) + 8 (billTotal) + 8 (discountFee); unlike MDBBill and MDBBillDtlForNew
     * there are no padding bytes, so the longs start at offset 4.
     */
    public int getMDBLength() throws Exception {
        return 20;
    }

    /**
     * Reads in write order; an EOFException on a short stream leaves the earlier fields updated.
     */
    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        accCode = dataInputStream.readInt();
        billTotal = dataInputStream.readLong();
        discountFee = dataInputStream.readLong();
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeInt(accCode);
        dataOutputStream.writeLong(billTotal);
        dataOutputStream.writeLong(discountFee);
    }
}
