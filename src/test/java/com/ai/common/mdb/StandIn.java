package com.ai.common.mdb;

import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.cache.CacheFactory;
import com.ai.common.cache.StaticDataCacheImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;

import mdbserver.MdbData;
import mdbserver.MdbStandInServer;

/**
 * Test helper: the MDB stand-in server on the address mdb.properties names (127.0.0.1:19000),
 * started once per test run with the data file of stubs/, and static data changes.
 */
public class StandIn {
    public static final int PORT = 19000;

    private static MdbStandInServer server;

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = new MdbStandInServer(PORT, MdbData.load("stubs/mdb-data.json")).start();
        }
    }

    public static synchronized void stop() throws Exception {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs an update on the database and reloads the static data cache. */
    public static void update(String sql, Object... args) throws Exception {
        Connection conn = ServiceManager.getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) {
                stmt.setObject(i + 1, args[i]);
            }
            stmt.executeUpdate();
        } finally {
            conn.close();
        }
        CacheFactory.refresh(StaticDataCacheImpl.class);
    }
}
