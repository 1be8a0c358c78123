/*
 * Holds an account book entry as a 48-byte big-endian record: account id, balance, validity and
 * expiry times, book type, and a special-fill type and id. The 2 bytes after bookType are held in
 * the reserved field rather than discarded. Reading and writing back therefore reproduces them as
 * read.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 用户账户表内存结构
 * 
 */
public class MDBCZJAccBookLimitVer2 extends AbstractMDB {
    public long getAcctId() {
        return acctId;
    }

    public void setAcctId(long acctId) {
        this.acctId = acctId;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getValidDate() {
        return validDate;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public short getBookType() {
        return bookType;
    }

    public void setBookType(short bookType) {
        this.bookType = bookType;
    }

    public short getReserved() {
        return reserved;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

    public int getSpePayType() {
        return spePayType;
    }

    public void setSpePayType(int spePayType) {
        this.spePayType = spePayType;
    }

    public long getSpePayId() {
        return spePayId;
    }

    public void setSpePayId(long spePayId) {
        this.spePayId = spePayId;
    }

    /**
     * Leaves every field at zero until a read or a setter fills it.
     */
    public MDBCZJAccBookLimitVer2() {
        super();
    }

    /**
     * 用户账户号
     */
    private long acctId;

    /**
     * 账本可用余额
     */
    private long balance;

    /**
     * 账本生效时间
     */
    private long validDate;

    /**
     * 账本失效时间
     */
    private long expireDate;

    /**
     * 账本类型
     */
    private short bookType;

    /**
     * 预留位，用于字节对齐。
     */
    private short reserved;

    /**
     * 账本特殊填账类型
     */
    private int spePayType;

    /**
     * 账本特殊填账id
     */
    private long spePayId;

    @Override
    public int getMDBLength() throws Exception {
        // Four longs (32) + bookType and reserved shorts (4) + spePayType (4) + spePayId (8) = 48.
        return 48;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        acctId = ds.readLong();
        balance = ds.readLong();
        validDate = ds.readLong();
        expireDate = ds.readLong();
        // bookType and reserved together fill 4 bytes, and spePayType adds 4 more. This places
        // spePayId at offset 40, a multiple of 8.
        bookType = ds.readShort();
        reserved = ds.readShort();
        spePayType = ds.readInt();
        spePayId = ds.readLong();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        ds.writeLong(acctId);
        ds.writeLong(balance);
        ds.writeLong(validDate);
        ds.writeLong(expireDate);
        // reserved is written as stored, not as zero, so a round-tripped record keeps those bytes.
        ds.writeShort(bookType);
        ds.writeShort(reserved);
        ds.writeInt(spePayType);
        ds.writeLong(spePayId);

    }
}
