package com.ai.appframe2.complex.cache;

import java.util.HashMap;

/**
 * Stand-in for the application framework's cache registry. A cache class is an ICache; its data
 * is loaded on the first get and kept until refresh.
 */
public class CacheFactory {
    private static HashMap caches = new HashMap();

    public static Object get(Class cacheClass, Object key) throws Exception {
        HashMap data;
        synchronized (caches) {
            data = (HashMap) caches.get(cacheClass);
            if (data == null) {
                data = ((ICache) cacheClass.newInstance()).getData();
                caches.put(cacheClass, data);
            }
        }
        return data.get(key);
    }

    /** Drops the loaded data, so the next get loads it again. */
    public static void refresh(Class cacheClass) {
        synchronized (caches) {
            caches.remove(cacheClass);
        }
    }
}
