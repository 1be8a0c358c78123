/*
 * Holds one order entry (product id, product type, count, valid and expire values) as a 20-byte
 * big-endian record, read and written field by field in one order.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBOrder extends AbstractMDB{
    private int productId;
    private short productType;
    private int count;
    private int validDate;
    private int expireDate;

    public int getCount() {
        return count;
    }
    public int getExpireDate() {
        return expireDate;
    }
    public short getProductType() {
        return productType;
    }
    public int getValidDate() {
        return validDate;
    }
    public int getProductId() {
        return productId;
    }

    public void setValidDate(int validDate) {
        this.validDate = validDate;
    }

    public void setProductType(short productType) {
        this.productType = productType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getMDBLength() throws Exception{
        // 4 (productId) + 2 (productType) + 2 gap + 4 (count) + 4 (validDate) + 4 (expireDate) =
        // 20.
        return 20;
    }

    @Override
    public void readMDB4Stream(DataInputStream dis) throws Exception{
        this.productId = dis.readInt();
        this.productType = dis.readShort();
        // Skips the two bytes after the short, so count starts at offset 8, a multiple of 4. The
        // skipped bytes are dropped.
        dis.readFully(new byte[2]);
        this.count = dis.readInt();
        this.validDate = dis.readInt();
        this.expireDate = dis.readInt();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream dos) throws Exception{
        dos.writeInt(this.productId);
        dos.writeShort(productType);
        // Writes zeros for that 2-byte gap, so readMDB4Stream and this method stay at the same
        // offsets.
        dos.write(new byte[2]);
        dos.writeInt(count);
        dos.writeInt(validDate);
        dos.writeInt(expireDate);
    }


}
