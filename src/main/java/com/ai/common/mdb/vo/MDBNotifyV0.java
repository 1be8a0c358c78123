/*
 * Reads and writes a notify header whose size depends on its version field. The value 0x100
 * selects a 32-byte form carrying reqId, errCode and crcsum; any other value selects a 12-byte
 * form. Version is the first short in the stream, so readMDB4Stream learns which form to read only
 * after reading it.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MDBNotifyV0 extends AbstractMDB{

    private short version = 0;
    private short type;
    private int len;
    private long reqId;
    private int errCode;
    private int crcsum;

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public long getReqId() {
        return reqId;
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getCrcsum() {
        return crcsum;
    }

    public void setCrcsum(int crcsum) {
        this.crcsum = crcsum;
    }

    @Override
    public int getMDBLength() throws Exception {
        // Depends on the version held at the moment of the call, so a new instance (version 0)
        // reports 12 until 0x100 is set or read. For 0x100: 2+2+4 header, plus 8+4+4, plus 8
        // trailing bytes, gives 32. Otherwise: 2+2+4 plus 4 gives 12.
        return version==0x100?32:12;
    }

    @Override
    public void readMDB4Stream(DataInputStream dis) throws Exception {
        this.version = dis.readShort();
        this.type = dis.readShort();
        this.len = dis.readInt();
        // In the 12-byte form, reqId, errCode and crcsum are neither read nor written and keep
        // whatever values they held.
        if (version==0x100) {
            this.reqId = dis.readLong();
            this.errCode = dis.readInt();
            this.crcsum = dis.readInt();
            dis.readFully(new byte[8]);
        }else {
            dis.readFully(new byte[4]);
        }
    }

    @Override
    public void writeMDB2Stream(DataOutputStream dos) throws Exception {
        dos.writeShort(this.version);
        dos.writeShort(this.type);
        dos.writeInt(this.len);
        if (version==0x100){
            dos.writeLong(this.reqId);
            dos.writeInt(this.errCode);
            dos.writeInt(this.crcsum);
            dos.write(new byte[8]);
        }else {
            dos.write(new byte[4]);
        }

    }
}
