/*
 * Holds one 32-byte record like MDBBargain but with productId and rateId widened to long, so all
 * four fields are 8-byte big-endian values.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBBargainForNew extends AbstractMDB{

    private long productId;

    private long rateId;

    private long baseValue;

    private long rateValue;

    public long getBaseValue() {
        return baseValue;
    }

    public long getProductId() {
        return productId;
    }

    public long getRateId() {
        return rateId;
    }

    public long getRateValue() {
        return rateValue;
    }

    public void setRateValue(long rateValue) {
        this.rateValue = rateValue;
    }

    public void setRateId(long rateId) {
        this.rateId = rateId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setBaseValue(long baseValue) {
        this.baseValue = baseValue;
    }

    /**
     * 32 = 4 fields × 8 bytes; reading this record with the 24-byte MDBBargain layout would split
     * the first long into the two int ids.
     */
    public int getMDBLength() throws Exception {
        return 32;
    }

    /**
     * Reads in the same order writeMDB2Stream writes; a stream that ends early throws EOFException
     * with the earlier fields already set.
     */
    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        productId = dataInputStream.readLong();
        rateId = dataInputStream.readLong();
        baseValue = dataInputStream.readLong();
        rateValue = dataInputStream.readLong();
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        dataOutputStream.writeLong(productId);
        dataOutputStream.writeLong(rateId);
        dataOutputStream.writeLong(baseValue);
        dataOutputStream.writeLong(rateValue);
    }
}
