/*
 * Checks the message of the BusinessException that CsfExceptionUtil.throwBusinessException raises
 * for a service code and a caught exception. A CsfException or a BusinessException gives key
 * AMSCB00000001. Its last arg is the args of the inner BusinessException, the bare key when that
 * exception has no args, or the CsfException message when there is no cause. Another exception
 * gives exactly AMSCB00000002.
 */
package com.ai.common.mdb.util;

import com.ai.aif.csf.common.exception.CsfException;
import com.ai.common.i18n.BusinessException;
import com.ai.common.util.ExceptionUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * CsfExceptionUtil turns whatever a remote call throws into a BusinessException.
 */
public class CsfExceptionUtilTest {
    /**
     * Returns the message of the thrown BusinessException, and fails the test if the util returns
     * normally. The return null after fail only satisfies the compiler.
     */
    private static String thrown(String serviceCode, Exception e) throws Exception {
        try {
            CsfExceptionUtil.throwBusinessException(serviceCode, e);
        } catch (BusinessException be) {
            return be.getMessage();
        }
        fail("a BusinessException must be thrown");
        return null;
    }

    @Test
    public void csfExceptionCarriesTheArgsOfTheRemoteBusinessException() throws Exception {
        BusinessException remote = new BusinessException("AMS0001", new Object[] { "no such user 42" });
        // The remote BusinessException is the cause of the CsfException, and its arg no such user
        // 42 ends the message.
        String message = thrown("billing_IBillingCSV_callService", new CsfException("remote failed", remote));
        assertTrue(message, message.startsWith("{key=AMSCB00000001, args={"));
        assertTrue(message, message.endsWith(", no such user 42}}"));
    }

    @Test
    public void csfExceptionWithoutStackCarriesItsMessage() throws Exception {
        String message = thrown("cust_x", new CsfException("bus down", null));
        assertTrue(message, message.endsWith(", bus down}}"));
    }

    @Test
    public void businessExceptionCarriesItsArgs() throws Exception {
        try {
            // ExceptionUtil throws, so the BusinessException it builds is caught here and handed
            // to the util as a caught exception.
            ExceptionUtil.throwBusinessException("AMS0002", "acct 7 owes");
        } catch (BusinessException be) {
            String message = thrown("rating_x", be);
            assertTrue(message, message.endsWith(", acct 7 owes}}"));
        }
    }

    @Test
    public void aKeyWithoutArgsIsCarriedWhole() throws Exception {
        // A message of the form {key=...} with no args carries the key AMS0003 as the last arg,
        // whether it is passed directly or as the cause of a CsfException.
        BusinessException keyOnly = new BusinessException("{key=AMS0003}");
        String message = thrown("rating_x", keyOnly);
        assertTrue(message, message.endsWith(", AMS0003}}"));
        message = thrown("rating_x", new CsfException("remote failed", keyOnly));
        assertTrue(message, message.endsWith(", AMS0003}}"));
    }

    @Test
    public void anyOtherExceptionGetsTheGenericKey() throws Exception {
        // For an exception that is neither kind, the whole message equals AMSCB00000002, with
        // neither the service code nor the original message added.
        assertEquals(CsfExceptionUtil.AMSCB00000002, thrown("x", new IllegalStateException("boom")));
    }
}
