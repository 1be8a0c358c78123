/*
 * Builds the whole static data cache in one pass over BS_STATIC_DATA. Each row becomes a bean
 * stored under its type^value key and is also collected into a list for its type. After the
 * connection is closed, each list is turned into an array and stored under _CT^type in the same
 * map. An empty table gives an empty map.
 */
package com.ai.common.cache;

import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.cache.ICache;
import com.ai.common.bo.BOBsStaticDataBean;
import com.ai.common.ivalues.IBOBsStaticDataValue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static data from BS_STATIC_DATA: key "_CT^" + type gives the rows of a type, key type + "^" +
 * value gives one row.
 */
public class StaticDataCacheImpl implements ICache {

    public HashMap getData() throws Exception {
        HashMap data = new HashMap();
        Map types = new HashMap();
        Connection conn = ServiceManager.getConnection();
        try {
            Statement stmt = conn.createStatement();
            // ORDER BY puts each type's array in code value order, because rows are appended to
            // their list in the order they are read.
            ResultSet rs = stmt.executeQuery("SELECT CODE_TYPE, CODE_VALUE, CODE_NAME, CODE_DESC, CODE_TYPE_ALIAS, "
                    + "EXTERN_CODE_TYPE FROM BS_STATIC_DATA ORDER BY CODE_TYPE, CODE_VALUE");
            while (rs.next()) {
                IBOBsStaticDataValue value = new BOBsStaticDataBean(rs.getString(1), rs.getString(2), rs.getString(3),
                        rs.getString(4), rs.getString(5), rs.getString(6));
                // If a type and value repeat, only the last row stays under this key, while both
                // rows stay in the type's array. A null type or value becomes the text null in the
                // key.
                data.put(value.getCodeType() + "^" + value.getCodeValue(), value);
                List list = (List) types.get(value.getCodeType());
                if (list == null) {
                    list = new ArrayList();
                    types.put(value.getCodeType(), list);
                }
                list.add(value);
            }
        } finally {
            conn.close();
        }
        for (Iterator iter = types.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            List list = (List) entry.getValue();
            data.put("_CT^" + entry.getKey(), list.toArray(new IBOBsStaticDataValue[list.size()]));
        }
        return data;
    }
}
