/*
 * Keeps current and initial values in two maps: initProperty sets both, set only the current, and
 * setStsToOld copies current into initial.
 */
package com.ai.appframe2.bo;

import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.ObjectType;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the application framework's row bean: current and initial values by property name,
 * and whether the row is new.
 */
public class DataContainer implements DataContainerInterface {
    private ObjectType objectType;

    private HashMap properties = new HashMap();

    private HashMap oldProperties = new HashMap();

    private boolean isNew = true;

    public DataContainer(ObjectType objectType) throws AIException {
        this.objectType = objectType;
    }

    public ObjectType getObjectType() throws AIException {
        return objectType;
    }

    public void setObjectType(ObjectType value) throws AIException {
        this.objectType = value;
    }

    public Object get(String name) {
        return properties.get(name);
    }

    public void set(String name, Object value) {
        properties.put(name, value);
    }

    public void initProperty(String name, Object value) {
        properties.put(name, value);
        oldProperties.put(name, value);
    }

    public Object getOldObj(String name) {
        return oldProperties.get(name);
    }

    public boolean isNew() {
        return isNew;
    }

    public void setStsToOld() {
        isNew = false;
        oldProperties.putAll(properties);
    }

    public Map getProperties() {
        return properties;
    }
}
