package com.ai.aif.csf.common.exception;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the service bus's exception: a failed remote call, with the remote stack as text.
 */
public class CsfException extends Exception {
    public CsfException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getExceptionMessage() {
        return getMessage();
    }

    public Map toMap() {
        Map map = new HashMap();
        map.put("exceptionMessage", getMessage());
        if (getCause() != null) {
            StringWriter stack = new StringWriter();
            getCause().printStackTrace(new PrintWriter(stack));
            map.put("exceptionStack", stack.toString());
        }
        return map;
    }
}
