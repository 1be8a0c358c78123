/*
 * Saves an exception log through IFmMdbExceptionLogSV and reads the row back with plain JDBC. The
 * first save must insert the row under a new id. The second save of the same bean must update that
 * row in place.
 */
package com.ai.common.mdb.fmmdb;

import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.common.mdb.bo.BOFmMdbExceptionLogBean;
import com.ai.common.mdb.fmmdb.service.interfaces.IFmMdbExceptionLogSV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;

import org.junit.Test;

/**
 * The exception log in FM_MDB_EXCEPTION_LOG.
 */
public class FmMdbExceptionLogSVTest {
    @Test
    public void newLogGetsAnIdAndASavedOneKeepsIt() throws Exception {
        IFmMdbExceptionLogSV sv = (IFmMdbExceptionLogSV) ServiceFactory.getService(IFmMdbExceptionLogSV.class);
        BOFmMdbExceptionLogBean log = new BOFmMdbExceptionLogBean();
        log.setUserid(7112661816L);
        log.setRegionId("571");
        log.setInterfaceCode("6007");
        log.setServid("13900000000");
        log.setErrmsg("refused");
        log.setDatetime(new Timestamp(System.currentTimeMillis()));
        sv.saveFmMdbExceptionLog(log);
        // The first save gives the bean an id above 0 and marks it as not new. The second save
        // must keep this id.
        long id = log.getExceptionId();
        assertTrue(id > 0);
        assertFalse(log.isNew());
        assertEquals("6007|13900000000|refused|7112661816", row(id));

        log.setErrmsg("timed out");
        sv.saveFmMdbExceptionLog(log);
        assertEquals(id, log.getExceptionId());
        assertEquals("6007|13900000000|timed out|7112661816", row(id));
    }

    /**
     * COUNT(*) OVER () counts every row with the id, so the check on column 5 fails if a save
     * leaves more than one row. The connection is closed in finally even when an assertion fails.
     */
    private static String row(long id) throws Exception {
        Connection conn = ServiceManager.getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement("SELECT INTERFACE_CODE, SERVID, ERRMSG, USERID, COUNT(*) OVER ()"
                    + " FROM FM_MDB_EXCEPTION_LOG WHERE EXCEPTION_ID = ?");
            stmt.setLong(1, id);
            ResultSet rs = stmt.executeQuery();
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(5));
            // Joins the four columns with | so one string comparison checks them all, with USERID
            // read as a long.
            return rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getLong(4);
        } finally {
            conn.close();
        }
    }
}
