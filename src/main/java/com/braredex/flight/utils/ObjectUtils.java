package com.braredex.flight.utils;

/**
 * Null-safe equality.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isEquals(Object first, Object second) {
        // Two nulls are equal; a null first argument never reaches equals, so it cannot throw.
        return first == null ? second == null : first.equals(second);
    }
}
