/*
 * Builds parameterised INSERT and UPDATE statements from a bean's property names and runs them on
 * the caller's connection, which it does not close. Each builder takes one snapshot of the
 * property names, and execute binds the values in that same order, so placeholders and values line
 * up. After a successful write, the bean is marked old with setStsToOld. A failing statement
 * throws before that step is reached.
 */
package com.ai.common.mdb.bo;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Writes a row bean to its table: each property is the column of the same name.
 */
final class BOEngineHelper {
    private BOEngineHelper() {
    }

    static void insert(Connection conn, String table, DataStructInterface value) throws Exception {
        List names = new ArrayList(value.getProperties().keySet());
        StringBuffer sql = new StringBuffer("INSERT INTO ").append(table).append(" (");
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < names.size(); i++) {
            // Column names are double-quoted, so they must match the table's columns exactly, case
            // included. For example, properties A and B give INSERT INTO T ("A", "B") VALUES (?,
            // ?).
            sql.append(i == 0 ? "" : ", ").append('"').append(names.get(i)).append('"');
            marks.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES (").append(marks).append(")");
        execute(conn, sql.toString(), names, value, null);
    }

    static void update(Connection conn, String table, String keyName, DataStructInterface value) throws Exception {
        List names = new ArrayList(value.getProperties().keySet());
        StringBuffer sql = new StringBuffer("UPDATE ").append(table).append(" SET ");
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append('"').append(names.get(i)).append("\" = ?");
        }
        // If the key column is also a property, it appears among the SET columns too. Its value is
        // then bound once more after them, as the last placeholder.
        sql.append(" WHERE \"").append(keyName).append("\" = ?");
        execute(conn, sql.toString(), names, value, value.get(keyName));
    }

    private static void execute(Connection conn, String sql, List names, DataStructInterface value, Object key)
            throws Exception {
        PreparedStatement stmt = conn.prepareStatement(sql);
        try {
            int i = 0;
            for (Iterator iter = names.iterator(); iter.hasNext(); ) {
                stmt.setObject(++i, value.get((String) iter.next()));
            }
            if (key != null) {
                stmt.setObject(++i, key);
            }
            stmt.executeUpdate();
        } finally {
            stmt.close();
        }
        value.setStsToOld();
    }
}
