/*
 * Opens or loads a configuration file from the folder AmberListener names, and turns a failure to
 * open or read it into a RuntimeException.
 */
package com.ai.aif.amber.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Stand-in for the config centre's file access: reads a file from the folder that AmberListener
 * was started with.
 */
public class GetFilesPathValue {
    private static GetFilesPathValue instance = new GetFilesPathValue();

    public static GetFilesPathValue getInstance() {
        return instance;
    }

    public InputStream getInputStreamConfig(String fileName, String encoding) {
        try {
            return new FileInputStream(new File(AmberListener.getInstance().getConfigPath(), fileName));
        } catch (Exception e) {
            throw new RuntimeException("config file not served: " + fileName, e);
        }
    }

    public Properties getPropertiesConfig(String fileName, String encoding) {
        InputStream in = getInputStreamConfig(fileName, encoding);
        Properties prop = new Properties();
        try {
            try {
                prop.load(new InputStreamReader(in, encoding));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("config file not readable: " + fileName, e);
        }
        return prop;
    }
}
