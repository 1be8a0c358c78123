package com.ai.appframe2.service;

import com.ai.appframe2.util.ResourceUtil;

import java.util.HashMap;
import java.util.Properties;

/**
 * Stand-in for the application framework's service locator: services.properties on the class
 * path maps each interface name to the class that implements it; one instance per interface.
 */
public class ServiceFactory {
    private static Properties registry = null;

    private static HashMap services = new HashMap();

    public static synchronized Object getService(Class intf) {
        try {
            return lookup(intf);
        } catch (Exception e) {
            throw new RuntimeException("service not available: " + intf.getName(), e);
        }
    }

    private static Object lookup(Class intf) throws Exception {
        if (registry == null) {
            registry = ResourceUtil.loadPropertiesFromClassPath("services.properties");
        }
        Object service = services.get(intf);
        if (service == null) {
            String impl = registry.getProperty(intf.getName());
            if (impl == null) {
                throw new Exception("no service registered for " + intf.getName());
            }
            service = Class.forName(impl.trim()).newInstance();
            services.put(intf, service);
        }
        return service;
    }
}
