package com.ai.aif.amber.core;

import com.ai.appframe2.util.ResourceUtil;

import java.util.Properties;

/**
 * Stand-in for the config centre's client: amber.properties on the class path names the local
 * folder (amber.config.path) that serves the configuration files.
 */
public class AmberListener {
    private static AmberListener instance = new AmberListener();

    private String configPath = null;

    public static AmberListener getInstance() {
        return instance;
    }

    public synchronized void initRemote() throws Exception {
        Properties amber = ResourceUtil.loadPropertiesFromClassPath("amber.properties");
        configPath = amber.getProperty("amber.config.path");
        if (configPath == null) {
            throw new Exception("amber.config.path is not set in amber.properties");
        }
    }

    public String getConfigPath() {
        return configPath;
    }
}
