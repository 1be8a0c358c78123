/*
 * Mutable record of one MDB call. The center, code, host, inputs, output, outcome, start time and
 * elapsed time are filled in through setters and are only read back, as text, by toString.
 */
package com.ai.common.mdb.driver;

import java.util.Arrays;

/**
 * Trace of one MDB call, handed to TraceFactory.addTraceInfo.
 */
public class MdbTrace {
    private long createTime;

    private String center;

    private String code;

    private String host;

    private Object[] in;

    private Object out;

    private boolean success;

    private int useTime;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIn(Object[] in) {
        this.in = in;
    }

    public void setOut(Object out) {
        this.out = out;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    /**
     * The in array is shown through Arrays.asList, so its elements are printed rather than the
     * array's identity. A null array prints as null.
     */
    public String toString() {
        return "MdbTrace[createTime=" + createTime + ", center=" + center + ", code=" + code + ", host=" + host
                + ", in=" + (in == null ? null : Arrays.asList(in)) + ", out=" + out + ", success=" + success
                + ", useTime=" + useTime + "]";
    }
}
