package com.ai.appframe2.common;

/**
 * Stand-in for the application framework's checked exception.
 */
public class AIException extends Exception {
    public AIException(String message) {
        super(message);
    }
}
