/*
 * Holds one 24-byte record of two int ids and two long values, decoded and encoded field by field
 * in the same big-endian order.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBBargain extends AbstractMDB {

    private int productId;

    private int rateId;

    private long baseValue;

    private long rateValue;

    public long getBaseValue() {
        return baseValue;
    }

    public int getProductId() {
        return productId;
    }

    public int getRateId() {
        return rateId;
    }

    public long getRateValue() {
        return rateValue;
    }

    public void setRateValue(long rateValue) {
        this.rateValue = rateValue;
    }

    public void setRateId(int rateId) {
        this.rateId = rateId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setBaseValue(long baseValue) {
        this.baseValue = baseValue;
    }

    /**
     * 24 = 4 (productId) + 4 (rateId) + 8 (baseValue) + 8 (rateValue), the byte count
     * writeMDB2Stream produces; change it together with the read and write order.
     */
    public int getMDBLength() throws Exception {
        return 24;
    }

    /**
     * Field order must match writeMDB2Stream exactly; an early end of stream throws EOFException
     * and leaves the fields read so far already updated.
     */
    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        productId = dataInputStream.readInt();
        rateId = dataInputStream.readInt();
        baseValue = dataInputStream.readLong();
        rateValue = dataInputStream.readLong();
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeInt(productId);
        dataOutputStream.writeInt(rateId);
        dataOutputStream.writeLong(baseValue);
        dataOutputStream.writeLong(rateValue);
    }

}
