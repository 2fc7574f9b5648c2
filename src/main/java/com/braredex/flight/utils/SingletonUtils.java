/*
 * Lazily creates one shared instance of a class that holds no state of its own.
 */
package com.braredex.flight.utils;

public class SingletonUtils {
    private static SingletonUtils instance = null;

    private SingletonUtils() {
    }

    public static SingletonUtils getDefault() {
        if (instance == null) {
            // The lock is taken only while the instance is still null, and the second check stops
            // two threads from both creating one.
            synchronized (SingletonUtils.class) {
                if (instance == null)
                    instance = new SingletonUtils();
            }
        }
        return instance;
    }
}
