package com.ai.appframe2.common;

/**
 * Stand-in for the application framework's object type: the name of a business object.
 */
public class ObjectType {
    private String name;

    public ObjectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
