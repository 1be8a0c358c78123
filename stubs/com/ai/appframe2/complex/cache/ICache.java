package com.ai.appframe2.complex.cache;

import java.util.HashMap;

/**
 * Stand-in for the application framework's cache contract: all entries by key.
 */
public interface ICache {
    public HashMap getData() throws Exception;
}
