/*
 * Models the fixed header of a binary message exchanged over data streams: a command code, a body
 * length and a reserved remain field. write emits the three values as consecutive 4-byte
 * big-endian ints, and read consumes them in the same order, so the header always takes 12 bytes
 * on the wire. The reader and writer must keep this field order; otherwise the values land in the
 * wrong fields. printInfoForError dumps the current values at error level for diagnostics.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.SocketException;
import java.rmi.RemoteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MdbMessageHeader {
	
    /**
     * The transient modifier has no effect here because the class does not implement Serializable;
     * the logger is simply created per instance.
     */
    private transient Log log = LogFactory.getLog(MdbMessageHeader.class);
    private int command = 0;
    private int bodyLength = 0;
    private int remain = 0;

    public MdbMessageHeader(){
    }

    public int getCommand()
    {
        return command;
    }

    public void setCommand(int i)
    {
        command = i;
    }

    public int getBodyLength()
    {
        return bodyLength;
    }

    public void setBodyLength(int i)
    {
        bodyLength = i;
    }

    public int getRemain()
    {
        return remain;
    }

    public void setRemain(int i)
    {
        remain = i;
    }

    /**
     * Order matters: command, then bodyLength, then remain, each written with writeInt. Nothing is
     * flushed here, so the caller must flush or close the stream.
     */
    public void write(DataOutputStream out) throws Exception,
            RemoteException, SocketException
    {
        log.debug("send request header begin ");
        log.debug("command:" + getCommand());
        log.debug("bodylength:" + getBodyLength());
        log.debug("remain:" + getRemain());
        out.writeInt(getCommand());
        out.writeInt(getBodyLength());
        out.writeInt(getRemain());
        log.debug("send request header end ");
    }

    /**
     * Reads fields in the same order write sends them. A stream that ends before 12 bytes raises
     * EOFException from readInt, which can leave some fields already overwritten.
     */
    public void read(DataInputStream in) throws Exception,
            RemoteException, SocketException
    {
        log.debug("receive request header begin ");
        setCommand(in.readInt());
        setBodyLength(in.readInt());
        setRemain(in.readInt());
        log.debug("command:" + getCommand());
        log.debug("bodylength:" + getBodyLength());
        log.debug("remain:" + getRemain());
        log.debug("receive request header end ");
    }
    
    
    /**
     * Logs only and reads no stream, so it is usable after a failed read to show what was parsed
     * before the failure.
     */
    public void printInfoForError() throws Exception,
    	RemoteException, SocketException
    {
    	log.error("header info: ");
    	log.error("command:" + getCommand());
    	log.error("bodylength:" + getBodyLength());
    	log.error("remain:" + getRemain());
    }
    
    
}
