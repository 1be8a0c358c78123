/*
 * Base for fixed-size binary records whose subclasses give a byte length and read or write their
 * fields in one fixed big-endian order; toString renders the fields as XML through one XStream
 * shared by all instances.
 */
package com.ai.common.mdb.vo;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

public abstract class AbstractMDB implements Serializable {
    private static XStream STREAM = new XStream(new DomDriver());

    public abstract int getMDBLength() throws Exception;

    public abstract void readMDB4Stream(DataInputStream dataInputStream) throws Exception;

    public abstract void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception;

    public String toString() {
        return STREAM.toXML(this);
    }

    /**
     * Reads exactly length bytes (EOFException if fewer remain), decodes them with the platform
     * default charset and trims padding such as spaces or NULs from both ends.
     */
    public String readFixedBytes(DataInputStream dataInputStream, int length) throws Exception {
        byte[] b = new byte[length];
        dataInputStream.readFully(b);
        return new String(b).trim();
    }

}
