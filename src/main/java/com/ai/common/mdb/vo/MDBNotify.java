/*
 * Carries three ints, type, len and block, as a 12-byte big-endian record that readMDB4Stream and
 * writeMDB2Stream handle in that same order.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBNotify extends AbstractMDB{
    private int type;
    private int len;
    private int block;

    @Override
    public int getMDBLength() throws Exception {
        // Three 4-byte ints with no gaps give 12.
        return 12;
    }

    public int getBlock() {
        return block;
    }

    public int getLen() {
        return len;
    }

    public int getType() {
        return type;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MDBNotify() throws Exception {
        super();
    }

    /**
     * Reads straight into the fields with no checks on len or block values.
     */
    public void readMDB4Stream(DataInputStream dis) throws Exception {
        type = dis.readInt();
        len = dis.readInt();
        block = dis.readInt();
    }

    public void writeMDB2Stream(DataOutputStream dos) throws Exception {
        dos.writeInt(type);
        dos.writeInt(len);
        dos.writeInt(block);

    }
}
