/*
 * Size, emptiness and join helpers where null counts as empty. Each size-like name (getSize,
 * count, getCount) only delegates to size, and isEmpty compares that size with zero.
 */
package com.braredex.flight.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe sizes and joins of lists, arrays and maps; null counts as empty.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int size(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static int getSize(Collection<?> collection) {
        return size(collection);
    }

    public static int getSize(Object[] array) {
        return size(array);
    }

    public static int getSize(Map<?, ?> map) {
        return size(map);
    }

    public static int count(Collection<?> collection) {
        return size(collection);
    }

    public static int count(Object[] array) {
        return size(array);
    }

    public static int getCount(Collection<?> collection) {
        return size(collection);
    }

    public static int getCount(Object[] array) {
        return size(array);
    }

    /**
     * True both for null and for an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return size(collection) == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return size(array) == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return size(map) == 0;
    }

    /**
     * The items in iteration order separated by commas: [a, b] gives "a,b", null or empty gives "".
     */
    public static String join(Collection<?> collection) {
        return join(collection, ",");
    }

    /**
     * The separator is written only when the builder already holds text, so an empty first item
     * swallows it: ["", "b"] gives "b". A null item appends "null".
     */
    private static String join(Collection<?> collection, String separator) {
        if (collection == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : collection) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
