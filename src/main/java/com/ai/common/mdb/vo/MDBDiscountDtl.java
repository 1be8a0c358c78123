/*
 * Holds one discount-detail record and converts it to and from a fixed 48-byte big-endian binary
 * layout with DataInputStream and DataOutputStream. readMDB4Stream and writeMDB2Stream walk the
 * same field order, so a record written by one reads back with the same field values through the
 * other. getMDBLength reports the byte count both consume. The getters and setters only expose the
 * parsed fields and validate nothing.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * LEPMDB_DisuntDtl表对应的结构及操作类
 * 
 */
public class MDBDiscountDtl extends AbstractMDB {
    /**
     * 帐单记录流水号
     */
    private int orderNumber;

    /**
     * 产品Id
     */
    private int productId;

    /**
     * 科目编码
     */
    private int accCode;

    /**
     * 账目编码
     */
    private int billAccCode;

    public int getAccCode() {
        return accCode;
    }

    public int getBillAccCode() {
        return billAccCode;
    }

    public long getDiscountFee() {
        return discountFee;
    }

    public boolean isIsFixedFee() {
        return isFixedFee;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public int getProductId() {
        return productId;
    }

    public short getPromotionType() {
        return promotionType;
    }

    public int getRateId() {
        return rateId;
    }

    public long getRemainFee() {
        return remainFee;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public void setAccCode(int accCode) {
        this.accCode = accCode;
    }

    public void setBillAccCode(int billAccCode) {
        this.billAccCode = billAccCode;
    }

    public void setDiscountFee(long discountFee) {
        this.discountFee = discountFee;
    }

    public void setIsFixedFee(boolean isFixedFee) {
        this.isFixedFee = isFixedFee;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPromotionType(short promotionType) {
        this.promotionType = promotionType;
    }

    public void setRateId(int rateId) {
        this.rateId = rateId;
    }

    public void setRemainFee(long remainFee) {
        this.remainFee = remainFee;
    }

    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * 费率Id
     */
    private int rateId;

    /**
     * 促销出参类型
     */
    private short promotionType;

    /**
     * 是否是固定月租费
     */
    private boolean isFixedFee;

    /**
     * 折扣前总费用
     */
    private long totalFee;

    /**
     * 折扣表优惠优惠金额
     */
    private long discountFee;

    /**
     * 优惠变比后优惠剩余费用
     */
    private long remainFee;

    /**
     * 返回MDB结构在内存中的长度
     */
    @Override
    public int getMDBLength() throws Exception {
        // This is the total of the layout read and written below: five ints (20) + short (2) +
        // flag byte (1) + pad byte (1) + three longs (24) = 48. Change it whenever a field is
        // added, removed or resized.
        return 48;
    }

    /**
     * 从input stream中读取数据
     * 
     * @param dis
     *            DataInputStream将要读取的input stream
     * @throws Exception
     *             IO错误 读错误
     */
    @Override
    public void readMDB4Stream(DataInputStream dis) throws Exception {
        // Fields are read in exactly the order writeMDB2Stream writes them; reordering either side
        // alone shifts every later field.
        orderNumber = dis.readInt();
        productId = dis.readInt();
        accCode = dis.readInt();
        billAccCode = dis.readInt();
        rateId = dis.readInt();
        promotionType = dis.readShort();
        // The fixed-fee flag is one byte. Only the value 1 yields true, so a stored 0 or any other
        // byte, such as 2, reads as false.
        byte[] itemBuf = new byte[1];
        dis.read(itemBuf);
        if (itemBuf[0] == 1)
            isFixedFee = true;
        else
            isFixedFee = false;
        // 对齐填充
        byte[] padBuf = new byte[1];
        // The pad byte is consumed and discarded so that totalFee starts at offset 24, a multiple
        // of 8.
        dis.read(padBuf);
        totalFee = dis.readLong();
        discountFee = dis.readLong();
        remainFee = dis.readLong();
    }

    /**
     * 向output stream中写进数据
     * 
     * @param dos
     *            DataOutputStream将要写进的output stream
     * @throws Exception
     *             IO错误 写错误
     */
    @Override
    public void writeMDB2Stream(DataOutputStream dos) throws Exception {
        dos.writeInt(orderNumber);
        dos.writeInt(productId);
        dos.writeInt(accCode);
        dos.writeInt(billAccCode);
        dos.writeInt(rateId);
        dos.writeShort(promotionType);
        byte[] itemBuf = new byte[1];
        // Writes 1 for true and 0 for false, which matches the reader's test for exactly 1.
        if (isFixedFee) {
            itemBuf[0] = 1;
            dos.write(itemBuf);
        } else {
            itemBuf[0] = 0;
            dos.write(itemBuf);
        }
        // 对齐填充
        byte[] padBuf = new byte[1];
        // A new byte array is zero-filled, so the pad byte is always 0; it keeps the output at the
        // 48 bytes the reader expects.
        dos.write(padBuf);
        dos.writeLong(totalFee);
        dos.writeLong(discountFee);
        dos.writeLong(remainFee);
    }
}
