/*
 * Converts any IBOQryMDBProxyLogValue into a BOQryMDBProxyLogBean by copying its properties. It
 * then inserts the beans one by one on a single connection, which is closed afterwards. Rows are
 * only ever inserted here, never updated.
 */
package com.ai.common.mdb.bo;

import com.ai.appframe2.common.ServiceManager;
import com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stores call statistics rows in QRY_MDB_PROXY_LOG.
 */
public class BOQryMDBProxyLogEngine {
    private static final String TABLE = "QRY_MDB_PROXY_LOG";

    public static BOQryMDBProxyLogBean transfer(IBOQryMDBProxyLogValue value) throws Exception {
        // Null and existing beans come back unchanged, so the result may be the very object passed
        // in.
        if (value == null || value instanceof BOQryMDBProxyLogBean) {
            return (BOQryMDBProxyLogBean) value;
        }
        BOQryMDBProxyLogBean bean = new BOQryMDBProxyLogBean();
        for (Iterator iter = value.getProperties().entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            bean.set((String) entry.getKey(), entry.getValue());
        }
        return bean;
    }

    public static BOQryMDBProxyLogBean[] transfer(IBOQryMDBProxyLogValue[] values) throws Exception {
        // A null array gives an empty array; null elements stay null in the result.
        if (values == null) {
            return new BOQryMDBProxyLogBean[0];
        }
        BOQryMDBProxyLogBean[] beans = new BOQryMDBProxyLogBean[values.length];
        for (int i = 0; i < values.length; i++) {
            beans[i] = transfer(values[i]);
        }
        return beans;
    }

    public static void save(BOQryMDBProxyLogBean bean) throws Exception {
        // A single save goes through the batch path, using a one-element array.
        saveBatch(new BOQryMDBProxyLogBean[] { bean });
    }

    public static void saveBatch(BOQryMDBProxyLogBean[] beans) throws Exception {
        Connection conn = ServiceManager.getConnection();
        try {
            for (int i = 0; i < beans.length; i++) {
                BOEngineHelper.insert(conn, TABLE, beans[i]);
            }
        } finally {
            conn.close();
        }
    }
}
