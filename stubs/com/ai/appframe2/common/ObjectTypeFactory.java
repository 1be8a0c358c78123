package com.ai.appframe2.common;

import java.util.HashMap;

/**
 * Stand-in for the application framework's object type registry: one ObjectType per name.
 */
public class ObjectTypeFactory {
    private HashMap types = new HashMap();

    public synchronized ObjectType getInstance(String name) throws AIException {
        ObjectType type = (ObjectType) types.get(name);
        if (type == null) {
            type = new ObjectType(name);
            types.put(name, type);
        }
        return type;
    }
}
