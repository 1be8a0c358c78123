package com.ai.appframe2.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the application framework's class path resource reader.
 */
public class ResourceUtil {
    /** Returns null when the resource is not on the class path. */
    public static InputStream loadInputStreamFromClassPath(String name) {
        return Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
    }

    public static Properties loadPropertiesFromClassPath(String name) throws Exception {
        InputStream in = loadInputStreamFromClassPath(name);
        if (in == null) {
            throw new Exception("resource not found on the class path: " + name);
        }
        Properties prop = new Properties();
        try {
            prop.load(in);
        } finally {
            in.close();
        }
        return prop;
    }
}
