package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 出账结果录账信息
 */
public class MDBCZJBillDetail extends AbstractMDB {
    /**
     * 客户编号
     */
    private long acctID;

    /**
     * 原始帐户号
     */
    private long origAcctID;

    /**
     * 用户编号
     */
    private long servID;

    /**
     * 子账期(子账期使用yyyymm，没有==1)
     */
    private int billMonth;

    /**
     * 费用项
     */
    private int itemID;

    /**
     * 业务类型（订单中的业务产品编码）
     */
    private int serviceID;

    /**
     * 未支付费用，单位：厘
     */
    private long unpayFee;

    /**
     * @return the acctID
     */
    public long getAcctID() {
        return acctID;
    }

    /**
     * @return the billMonth
     */
    public int getBillMonth() {
        return billMonth;
    }

    /**
     * @return the itemID
     */
    public int getItemID() {
        return itemID;
    }

    /**
     * @return the origAcctID
     */
    public long getOrigAcctID() {
        return origAcctID;
    }

    /**
     * @return the serviceID
     */
    public int getServiceID() {
        return serviceID;
    }

    /**
     * @return the servID
     */
    public long getServID() {
        return servID;
    }

    /**
     * @return the unpayFee
     */
    public long getUnpayFee() {
        // In li, not fen as in MDBCZJAccBookLimit. 1 fen is 10 li, so 2.50 yuan is stored as 2500.
        return unpayFee;
    }

    /**
     * @param unpayFee
     *            the unpayFee to set
     */
    public void setUnpayFee(long unpayFee) {
        this.unpayFee = unpayFee;
    }

    /**
     * @param servID
     *            the servID to set
     */
    public void setServID(long servID) {
        this.servID = servID;
    }

    /**
     * @param serviceID
     *            the serviceID to set
     */
    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    /**
     * @param origAcctID
     *            the origAcctID to set
     */
    public void setOrigAcctID(long origAcctID) {
        this.origAcctID = origAcctID;
    }

    /**
     * @param itemID
     *            the itemID to set
     */
    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    /**
     * @param billMonth
     *            the billMonth to set
     */
    public void setBillMonth(int billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * @param acctID
     *            the acctID to set
     */
    public void setAcctID(long acctID) {
        this.acctID = acctID;
    }

    @Override
    public int getMDBLength() throws Exception {
        // 48 = three longs (24) + three ints (12) + 4 pad bytes + unpayFee (8).
        return 48;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        // Order must match writeMDB2Stream. Changing one side shifts every later field.
        acctID = ds.readLong();
        origAcctID = ds.readLong();
        servID = ds.readLong();
        billMonth = ds.readInt();
        itemID = ds.readInt();
        serviceID = ds.readInt();

        byte[] alignment = new byte[4];
        // serviceID ends at offset 36, so four pad bytes are skipped to start unpayFee at offset
        // 40.
        ds.readFully(alignment);

        unpayFee = ds.readLong();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        ds.writeLong(acctID);
        ds.writeLong(origAcctID);
        ds.writeLong(servID);
        ds.writeInt(billMonth);
        ds.writeInt(itemID);
        ds.writeInt(serviceID);

        byte[] alignment = new byte[4];
        // Four zero bytes that keep unpayFee at offset 40, matching the skip in readMDB4Stream.
        ds.write(alignment);

        ds.writeLong(unpayFee);
    }

}
