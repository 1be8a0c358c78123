/*
 * Maps one fixed 160-byte shared-memory record to Java fields, with a getter and setter per field.
 * readMDB4Stream fills every field from a DataInputStream. writeMDB2Stream writes them back in the
 * same order and at the same big-endian widths, with zero bytes in the two 4-byte gaps.
 * getMDBLength reports the byte count both methods use. The stream order differs from the
 * declaration order, so the two stream methods, not the declarations, define the layout.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 功   能：MDB定义类
 * 功能说明：封装共享内存表数据
 */

public class MDBNewFreeResDtlForNew extends AbstractMDB {
    private static final long serialVersionUID = 7898964845948222347L;

    /**
     * 写结构长度
     *
     * @return 结构占的字节数
     * @throws Exception
     */
    @Override
    public int getMDBLength() throws Exception {
        // Must match what the two stream methods consume and produce: 17 longs (136 bytes), 4 ints
        // (16 bytes) and two 4-byte gaps (8 bytes) make 160. Adding, removing or resizing a field
        // needs this number changed too.
        return 160;
    }

    /**
     * 用户标识
     */
    private long servID;

    /**
     * 账户ID
     */
    private long groupId;

    /**
     * 标识
     */
    private long doneCode;

    /**
     * 地域编码
     */
    private int regionCode;

    /**
     * 记录类型
     */
    private int recordType;

    /**
     * 优惠产品编码
     */
    private long freeResProdID;


    /**
     * 优惠产品构成编码
     */
    private int freeResItemID;

    /**
     * 优惠产品限值
     */
    private long freeResLimit;

    /**
     * 生效时间
     */
    private long validDate;

    /**
     * 失效时间
     */
    private long expireDate;


    /**
     * 服务类型
     */
    private int serviceType;

    /**
     * 优惠产品已使用资源
     */
    private long freeResUsed;

    /**
     * 新增生效时间
     */
    private long newValidDate;

    /**
     * 新增失效时间
     */
    private long newExpireDate;

    /**
     * 账期
     */
    private long cycleDate;

    /**
     * 风险优惠产品已使用资源
     */
    private long riskFreeResUsed;

    /**
     * 冻结的优惠产品已使用资源
     */
    private long freezeFreeResUsed;

    /**
     * 冻结的风险优惠产品已使用资源
     */
    private long freezeRiskFreeResUsed;

    /**
     * 在线扣减资源
     */
    private long onlineFreeResUsed;

    /**
     * 原始优惠产品已使用资源
     **/
    private long historyUsed;
    /**
     * 结转后失效时间
     */
    private long forwardExpireDate;

    /**
     * The getters and setters below only read or store one field each, with no range checks, so
     * any value set is written as is by writeMDB2Stream.
     */
    public long getCycleDate() {
        return cycleDate;
    }

    public long getDoneCode() {
        return doneCode;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public int getFreeResItemID() {
        return freeResItemID;
    }

    public long getFreeResLimit() {
        return freeResLimit;
    }

    public long getFreeResProdID() {
        return freeResProdID;
    }

    public long getFreeResUsed() {
        return freeResUsed;
    }

    public long getFreezeFreeResUsed() {
        return freezeFreeResUsed;
    }

    public long getFreezeRiskFreeResUsed() {
        return freezeRiskFreeResUsed;
    }

    public long getNewExpireDate() {
        return newExpireDate;
    }

    public long getNewValidDate() {
        return newValidDate;
    }

    public long getOnlineFreeResUsed() {
        return onlineFreeResUsed;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public long getRiskFreeResUsed() {
        return riskFreeResUsed;
    }

    public int getServiceType() {
        return serviceType;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getServID() {
        return servID;
    }

    public long getValidDate() {
        return validDate;
    }

    public void setCycleDate(long cycleDate) {
        this.cycleDate = cycleDate;
    }

    public void setDoneCode(long doneCode) {
        this.doneCode = doneCode;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setFreeResItemID(int freeResItemID) {
        this.freeResItemID = freeResItemID;
    }

    public void setFreeResLimit(long freeResLimit) {
        this.freeResLimit = freeResLimit;
    }

    public void setFreeResProdID(long freeResProdID) {
        this.freeResProdID = freeResProdID;
    }

    public void setFreeResUsed(long freeResUsed) {
        this.freeResUsed = freeResUsed;
    }

    public void setFreezeFreeResUsed(long freezeFreeResUsed) {
        this.freezeFreeResUsed = freezeFreeResUsed;
    }

    public void setFreezeRiskFreeResUsed(long freezeRiskFreeResUsed) {
        this.freezeRiskFreeResUsed = freezeRiskFreeResUsed;
    }

    public void setNewExpireDate(long newExpireDate) {
        this.newExpireDate = newExpireDate;
    }

    public void setNewValidDate(long newValidDate) {
        this.newValidDate = newValidDate;
    }

    public void setOnlineFreeResUsed(long onlineFreeResUsed) {
        this.onlineFreeResUsed = onlineFreeResUsed;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public void setRiskFreeResUsed(long riskFreeResUsed) {
        this.riskFreeResUsed = riskFreeResUsed;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setServID(long servID) {
        this.servID = servID;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    public long getHistoryUsed() {
        return historyUsed;
    }

    public void setHistoryUsed(long historyUsed) {
        this.historyUsed = historyUsed;
    }

    public long getForwardExpireDate() {
        return forwardExpireDate;
    }

    public void setForwardExpireDate(long forwardExpireDate) {
        this.forwardExpireDate = forwardExpireDate;
    }

    /**
     * 读数据
     */
    @Override
    public void readMDB4Stream(DataInputStream dis) throws Exception{
        // Each read moves the stream forward, so this sequence is the record layout: servID at
        // offset 0, groupId 8, doneCode 16, regionCode 24, recordType 28, freeResProdID 32. If the
        // stream ends early, readLong or readInt throws EOFException, and the fields read before
        // that point already hold new values.
        servID = dis.readLong();
        groupId = dis.readLong();
        doneCode = dis.readLong();
        regionCode = dis.readInt();
        recordType = dis.readInt();
        freeResProdID = dis.readLong();
        freeResItemID = dis.readInt();
        // freeResItemID ends at offset 44. Skipping 4 bytes puts freeResLimit at 48, so the longs
        // that follow start on multiples of 8. The skipped bytes are dropped.
        dis.readFully(new byte[4]);
        freeResLimit = dis.readLong();
        validDate = dis.readLong();
        expireDate = dis.readLong();
        // In the stream, newValidDate, newExpireDate and cycleDate sit between expireDate and
        // serviceType, at offsets 72, 80 and 88, not where they are declared.
        newValidDate = dis.readLong();
        newExpireDate = dis.readLong();
        cycleDate = dis.readLong();
        serviceType = dis.readInt();
        // serviceType ends at offset 100. This gap moves freeResUsed to 104, and the seven longs
        // from there end exactly at 160.
        dis.readFully(new byte[4]);
        freeResUsed = dis.readLong();
        riskFreeResUsed = dis.readLong();
        freezeFreeResUsed = dis.readLong();
        freezeRiskFreeResUsed = dis.readLong();
        onlineFreeResUsed = dis.readLong();
        historyUsed = dis.readLong();
        forwardExpireDate = dis.readLong();
    }

    /**
     * Mirrors readMDB4Stream step for step. Changing the order or width of any write here without
     * the same change in readMDB4Stream and getMDBLength breaks a read-then-write round trip.
     */
    @Override
    public void writeMDB2Stream(DataOutputStream dos) throws Exception {
        dos.writeLong(servID);
        dos.writeLong(groupId);
        dos.writeLong(doneCode);
        dos.writeInt(regionCode);
        dos.writeInt(recordType);
        dos.writeLong(freeResProdID);
        dos.writeInt(freeResItemID);
        // Writes 4 zero bytes into the gap that readMDB4Stream skips, so output always carries
        // zeros there, whatever bytes were read.
        dos.write(new byte[4]);
        dos.writeLong(freeResLimit);
        dos.writeLong(validDate);
        dos.writeLong(expireDate);
        dos.writeLong(newValidDate);
        dos.writeLong(newExpireDate);
        dos.writeLong(cycleDate);
        dos.writeInt(serviceType);
        // The same zero-filled gap after serviceType, which keeps the following longs at offsets
        // 104 through 152.
        dos.write(new byte[4]);
        dos.writeLong(freeResUsed);
        dos.writeLong(riskFreeResUsed);
        dos.writeLong(freezeFreeResUsed);
        dos.writeLong(freezeRiskFreeResUsed);
        dos.writeLong(onlineFreeResUsed);
        dos.writeLong(historyUsed);
        dos.writeLong(forwardExpireDate);
    }
}
