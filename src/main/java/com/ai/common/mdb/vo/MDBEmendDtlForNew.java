/*
 * Holds one three-level breakdown entry (an id and a name per level, then an amount and a fee) and
 * fills it from a fixed 248-byte big-endian record. The record inserts padding after each 70-byte
 * name, so every id begins on a 4-byte boundary and the two trailing longs begin on an 8-byte
 * boundary. getMDBLength reports the same total that readMDB4Stream consumes.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBEmendDtlForNew extends AbstractMDB {

    /**
     * 一级细分项ID
     */
    private int item1Id;

    /**
     * 一级细分项名称
     */
    private String item1Name;

    public long getAmount() {
        return amount;
    }

    public long getFee() {
        return fee;
    }

    public int getItem1Id() {
        return item1Id;
    }

    public String getItem1Name() {
        return item1Name;
    }

    public int getItem2Id() {
        return item2Id;
    }

    public String getItem2Name() {
        return item2Name;
    }

    public int getItem3Id() {
        return item3Id;
    }

    public String getItem3Name() {
        return item3Name;
    }

    public void setItem3Name(String item3Name) {
        this.item3Name = item3Name;
    }

    public void setItem3Id(int item3Id) {
        this.item3Id = item3Id;
    }

    public void setItem2Name(String item2Name) {
        this.item2Name = item2Name;
    }

    public void setItem2Id(int item2Id) {
        this.item2Id = item2Id;
    }

    public void setItem1Name(String item1Name) {
        this.item1Name = item1Name;
    }

    public void setItem1Id(int item1Id) {
        this.item1Id = item1Id;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * 二级细分项ID
     */
    private int item2Id;

    /**
     * 二级细分项名称
     */
    private String item2Name;

    /**
     * 三级细分项ID
     */
    private int item3Id;

    /**
     * 三级细分项名称
     */
    private String item3Name;

    /**
     * 通信量
     */
    private long amount;

    /**
     * 费用
     */
    private long fee;

    /**
     * 返回MDB结构在内存中的长度
     */
    @Override
    public int getMDBLength() throws Exception {
        // This is the total of the read sequence: (4 + 70 + 2) + (4 + 70 + 2) + (4 + 70 + 6) + 8 +
        // 8 = 248.
        return 248;
    }

    /**
     * 从input stream中读取数据
     * 
     * @param dis
     *            DataInputStream 将要读取的input stream
     * @throws Exception
     *             IO错误 读错误
     */
    @Override
    public void readMDB4Stream(DataInputStream dis) throws Exception {
        item1Id = dis.readInt();
        item1Name = readFixedBytes(dis, 70);
        // 对齐填充
        dis.readFully(new byte[2]);
        // The two skipped bytes end the first group at 76, a multiple of 4, so item2Id starts
        // aligned.
        item2Id = dis.readInt();
        item2Name = readFixedBytes(dis, 70);
        // The same two-byte skip brings the offset from 150 to 152 before item3Id.
        dis.readFully(new byte[2]);
        item3Id = dis.readInt();
        item3Name = readFixedBytes(dis, 70);
        // Six bytes are skipped here instead of two because the next field is a long: 226 + 6 =
        // 232, which is divisible by 8.
        dis.readFully(new byte[6]);
        // Because every pad byte is consumed first, amount and fee are read from offsets 232 and
        // 240 rather than from padding.
        amount = dis.readLong();
        fee = dis.readLong();
    }

    /**
     * 向output stream中写进数据，未实现
     * 
     * @param dos
     *            DataOutputStream 将要写进的output stream
     * @throws Exception
     *             总是抛出
     */
    @Override
    public void writeMDB2Stream(DataOutputStream dos) throws Exception {
        throw new Exception("writeMDB2Stream\u5a0c\u2103\u6e41\u7039\u70b5\u5e47");
    }
}
