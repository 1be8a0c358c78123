/*
 * Holds one discount-detail record with 64-bit product and rate ids and converts it to and from a
 * fixed 64-byte big-endian layout. Explicit zero padding places each long at an offset divisible
 * by 8. readMDB4Stream and writeMDB2Stream share one field order and padding scheme, and
 * getMDBLength reports the total both consume. The accessors only expose the parsed fields.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * LEPMDB_DisuntDtl表对应的结构及操作类
 * 
 */
public class MDBDiscountDtlForNew extends AbstractMDB {
    /**
     * 帐单记录流水号
     */
    private int orderNumber;

    /**
     * 产品Id
     */
    private long productId;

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

    public long getProductId() {
        return productId;
    }

    public short getPromotionType() {
        return promotionType;
    }

    public long getRateId() {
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

    /**
     * Takes an int although the field is long, so values set here are limited to the int range,
     * while readMDB4Stream can load any long.
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPromotionType(short promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * The same int-only limit as setProductId applies to rateId.
     */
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
    private long rateId;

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
        // Layout total: orderNumber 4 + pad 4 + productId 8 + accCode 4 + billAccCode 4 + rateId 8
        // + short 2 + flag 1 + pad 5 + three longs 24 = 64.
        return 64;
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
        orderNumber = dis.readInt();
        // 对齐填充
        dis.readFully(new byte[4]);
        // The four bytes skipped after orderNumber put productId at offset 8; readFully blocks
        // until all four are consumed or throws EOFException.
        productId = dis.readLong();
        accCode = dis.readInt();
        billAccCode = dis.readInt();
        rateId = dis.readLong();
        promotionType = dis.readShort();
        byte[] itemBuf = new byte[1];
        dis.read(itemBuf);
        // Only a byte equal to 1 sets the flag; 0 or any other value gives false.
        if (itemBuf[0] == 1)
            isFixedFee = true;
        else
            isFixedFee = false;
        // 对齐填充
        byte[] padBuf = new byte[1];
        dis.read(padBuf);
        // These four bytes plus the single pad byte above make five, matching the five-byte pad
        // the writer emits, so totalFee lands on offset 40.
        dis.readFully(new byte[4]);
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
        // The write order mirrors readMDB4Stream field for field, and the zero-filled arrays
        // supply the padding bytes.
        dos.writeInt(orderNumber);
        // 对齐填充
        dos.write(new byte[4]);
        dos.writeLong(productId);
        dos.writeInt(accCode);
        dos.writeInt(billAccCode);
        dos.writeLong(rateId);
        dos.writeShort(promotionType);
        byte[] itemBuf = new byte[1];
        if (isFixedFee) {
            itemBuf[0] = 1;
            dos.write(itemBuf);
        } else {
            itemBuf[0] = 0;
            dos.write(itemBuf);
        }
        // 对齐填充
        dos.write(new byte[5]);
        // The five zero bytes written after the flag at offset 34 bring the offset to 40 for the
        // three trailing longs.
        dos.writeLong(totalFee);
        dos.writeLong(discountFee);
        dos.writeLong(remainFee);
    }
}
