/*
 * Looks up the region id of a user or an account in CENTER_ROUTE. The route type is USER or ACCT,
 * matched together with the id. Each call opens a new connection and closes it in finally.
 */
package com.ai.common.util;

import com.ai.appframe2.common.ServiceManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Region of a user or an account, from the routing table CENTER_ROUTE.
 */
public class CenterUtil {
    public static String getRegionIdByUserId(long userId) throws Exception {
        return getRegionId("USER", userId);
    }

    public static String getRegionIdByAcctId(long acctId) throws Exception {
        return getRegionId("ACCT", acctId);
    }

    private static String getRegionId(String routeType, long routeId) throws Exception {
        Connection conn = ServiceManager.getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "SELECT REGION_ID FROM CENTER_ROUTE WHERE ROUTE_TYPE = ? AND ROUTE_ID = ?");
            stmt.setString(1, routeType);
            stmt.setLong(2, routeId);
            ResultSet rs = stmt.executeQuery();
            // A missing route throws a BusinessException. For user 7112661816 its message reads
            // {key=CENTER_ROUTE_NOT_FOUND, args={USER, 7112661816}}.
            if (!rs.next()) {
                ExceptionUtil.throwBusinessException("CENTER_ROUTE_NOT_FOUND", routeType, String.valueOf(routeId));
            }
            // Only the first matching row is read; a null REGION_ID comes back as null.
            return rs.getString(1);
        } finally {
            conn.close();
        }
    }
}
