package com.ai.common.csf;

import com.ai.aif.csf.common.exception.CsfException;

/**
 * Stand-in for the remote service bus. No remote service is reachable here: every call is refused.
 */
public class CsfCaller {
    public static Object call(Class returnType, Object[] args) throws Exception {
        throw new CsfException("service bus not reachable: " + args[0], null);
    }
}
