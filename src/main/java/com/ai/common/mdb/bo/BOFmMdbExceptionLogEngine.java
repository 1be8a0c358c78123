/*
 * Each method opens its own connection and closes it in finally. save inserts a new log row, or
 * updates an existing one by its exception id, through BOEngineHelper.
 */
package com.ai.common.mdb.bo;

import com.ai.appframe2.common.ServiceManager;
import com.ai.common.mdb.ivalues.IBOFmMdbExceptionLogValue;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Stores MDB exception log rows in FM_MDB_EXCEPTION_LOG; new ids come from its sequence.
 */
public class BOFmMdbExceptionLogEngine {
    private static final String TABLE = "FM_MDB_EXCEPTION_LOG";

    public static Long getNewId() throws Exception {
        Connection conn = ServiceManager.getConnection();
        try {
            // Each call draws a fresh value from the sequence, read from the first result row.
            ResultSet rs = conn.createStatement().executeQuery("SELECT NEXT VALUE FOR FM_MDB_EXCEPTION_LOG$SEQ");
            rs.next();
            return Long.valueOf(rs.getLong(1));
        } finally {
            conn.close();
        }
    }

    public static void save(IBOFmMdbExceptionLogValue value) throws Exception {
        Connection conn = ServiceManager.getConnection();
        try {
            if (value.isNew()) {
                BOEngineHelper.insert(conn, TABLE, value);
            } else {
                BOEngineHelper.update(conn, TABLE, BOFmMdbExceptionLogBean.S_ExceptionId, value);
            }
        } finally {
            conn.close();
        }
    }
}
