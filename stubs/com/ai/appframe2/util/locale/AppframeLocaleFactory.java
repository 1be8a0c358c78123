package com.ai.appframe2.util.locale;

/**
 * Stand-in for the application framework's message catalogue. No catalogue ships here, so a
 * message is its key.
 */
public class AppframeLocaleFactory {
    public static String getResource(String key) {
        return key;
    }
}
