package com.ai.appframe2.common;

import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.h2.tools.RunScript;

import com.ai.appframe2.util.ResourceUtil;

/**
 * Stand-in for the application framework's service manager: the object type registry and the
 * database connections. The connection settings come from jdbc.properties on the class path; the
 * script it names (schema and seed rows) runs once, on the first connection.
 */
public class ServiceManager {
    private static ObjectTypeFactory objectTypeFactory = new ObjectTypeFactory();

    private static Properties jdbc = null;

    public static ObjectTypeFactory getObjectTypeFactory() {
        return objectTypeFactory;
    }

    public static synchronized Connection getConnection() throws Exception {
        boolean first = jdbc == null;
        if (first) {
            jdbc = ResourceUtil.loadPropertiesFromClassPath("jdbc.properties");
        }
        Connection conn = DriverManager.getConnection(jdbc.getProperty("url"), jdbc.getProperty("user"),
                jdbc.getProperty("password"));
        if (first && jdbc.getProperty("script") != null) {
            Reader reader = new InputStreamReader(ResourceUtil.loadInputStreamFromClassPath(jdbc.getProperty("script")), "UTF-8");
            try {
                RunScript.execute(conn, reader);
            } finally {
                reader.close();
            }
        }
        return conn;
    }
}
