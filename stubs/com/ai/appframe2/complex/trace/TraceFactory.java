package com.ai.appframe2.complex.trace;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for the application framework's call tracing: on when the system property
 * appframe.trace is true; each trace is written to the log.
 */
public class TraceFactory {
    private static transient Log log = LogFactory.getLog(TraceFactory.class);

    public static boolean isEnableTrace() {
        return Boolean.getBoolean("appframe.trace");
    }

    public static void addTraceInfo(Object trace) {
        log.info(trace);
    }
}
