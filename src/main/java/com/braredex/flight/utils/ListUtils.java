/*
 * Forwards empty and size checks for collections and arrays to util.ListUtils, so both packages
 * share one null-safe behaviour.
 */
package com.braredex.flight.utils;

import java.util.Collection;

/**
 * The older screens' name for the null-safe list checks of util.ListUtils.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * Each method delegates unchanged, so null and empty input give exactly the util class's
     * answer.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return com.braredex.flight.util.ListUtils.isEmpty(collection);
    }

    public static boolean isEmpty(Object[] array) {
        return com.braredex.flight.util.ListUtils.isEmpty(array);
    }

    public static int getSize(Collection<?> collection) {
        return com.braredex.flight.util.ListUtils.getSize(collection);
    }

    public static int getSize(Object[] array) {
        return com.braredex.flight.util.ListUtils.getSize(array);
    }
}
