/*
 * Converts values: null gives null or 0, and numbers, text and dates are converted by type.
 */
package com.ai.appframe2.common;

import java.sql.Timestamp;

/**
 * Stand-in for the application framework's value conversions.
 */
public class DataType {
    public static String getAsString(Object value) {
        return value == null ? null : value.toString();
    }

    public static long getAsLong(Object value) {
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
    }

    public static int getAsInt(Object value) {
        return (int) getAsLong(value);
    }

    public static Timestamp getAsDateTime(Object value) {
        if (value == null || value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof java.util.Date) {
            return new Timestamp(((java.util.Date) value).getTime());
        }
        return Timestamp.valueOf(value.toString().trim());
    }
}
