/*
 * Checks that QryProxyLogTask writes its cached call counts (MAP) into QRY_MDB_PROXY_LOG. The
 * first test counts the calls made through MDBFactory; the second counts calls added from several
 * threads while the task runs. Both tests read the table back with SQL and sum VALUE_1, because
 * one key may be spread over several rows when the task runs more than once.
 */
package com.ai.common.mdb.util;

import com.ai.appframe2.common.ServiceManager;
import com.ai.common.mdb.MDBFactory;
import com.ai.common.mdb.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Call statistics written to QRY_MDB_PROXY_LOG by the task.
 */
public class QryProxyLogTaskTest {
    @Test
    public void runWritesTheCountedCallsToTheTable() throws Exception {
        StandIn.start();
        // Two identical calls, with the same user and source 77, are expected to be counted under
        // one key.
        MDBFactory.getRtaUserBill(7112661816L, 77);
        MDBFactory.getRtaUserBill(7112661816L, 77);
        // the driver's own timer may have written some already; run writes the rest
        new QryProxyLogTask().run();
        // After run, no counts are left waiting in the cache.
        assertTrue(QryProxyLogTask.MAP.isEmpty());

        Connection conn = ServiceManager.getConnection();
        try {
            // SUM covers rows the timer may have written earlier; MIN(VALUE_0 - VALUE_1) = 0
            // requires the two counters to match in every row, and MIN(INSERT_TM) requires the
            // insert time to be set.
            PreparedStatement stmt = conn.prepareStatement("SELECT SUM(VALUE_1), MIN(VALUE_0 - VALUE_1), MIN(INSERT_TM)"
                    + " FROM QRY_MDB_PROXY_LOG WHERE INDEX_CODE = ? AND IP_PORT = ? AND SRC = ? AND ERR_CODE = ?");
            stmt.setLong(1, 7011);
            stmt.setString(2, "127.0.0.1:19000");
            stmt.setLong(3, 77);
            stmt.setLong(4, 0);
            ResultSet rs = stmt.executeQuery();
            rs.next();
            assertTrue(rs.getLong(1) == 2 && rs.getLong(2) == 0 && rs.getTimestamp(3) != null);
        } finally {
            conn.close();
        }
    }

    @Test
    public void callsCountedByManyThreadsWhileTheTaskRunsAreAllWritten() throws Exception {
        Thread[] threads = new Thread[4];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread() {
                public void run() {
                    for (int j = 0; j < 20000; j++) {
                        // 4 threads × 20000 calls on one key gives the 80000 expected below.
                        QryProxyLogTask.addLogToCache(9999, "127.0.0.1:19000", 88, 0);
                    }
                }
            };
            threads[i].start();
        }
        for (int i = 0; i < threads.length; i++) {
            while (threads[i].isAlive()) {
                // The task flushes again and again while threads are still counting, so counts
                // added during a flush must not be lost or written twice.
                new QryProxyLogTask().run();
            }
        }
        // One last run after all threads have finished writes whatever was counted since the
        // previous flush.
        new QryProxyLogTask().run();

        Connection conn = ServiceManager.getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement("SELECT SUM(VALUE_1) FROM QRY_MDB_PROXY_LOG WHERE INDEX_CODE = ?");
            stmt.setLong(1, 9999);
            ResultSet rs = stmt.executeQuery();
            rs.next();
            assertEquals(80000L, rs.getLong(1));
        } finally {
            conn.close();
        }
    }
}
