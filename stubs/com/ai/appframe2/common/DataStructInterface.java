package com.ai.appframe2.common;

import java.util.Map;

/**
 * Stand-in for the application framework's row of named values.
 */
public interface DataStructInterface {
    public Object get(String name);

    public void set(String name, Object value);

    public boolean isNew();

    /** Marks the row as stored: it is no longer new and its values become the old values. */
    public void setStsToOld();

    public Map getProperties();
}
