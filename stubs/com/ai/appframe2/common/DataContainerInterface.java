package com.ai.appframe2.common;

/**
 * Stand-in for the application framework's row bound to an object type.
 */
public interface DataContainerInterface extends DataStructInterface {
    public ObjectType getObjectType() throws AIException;

    public void setObjectType(ObjectType value) throws AIException;
}
