/*
 * Shuffles arrays in place with one shared Random, so every call draws from the same random
 * sequence.
 */
package com.braredex.flight.util;

import java.util.Random;

/**
 * Random reordering.
 */
public final class RandomUtils {

    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /**
     * Shuffles the array in place (Fisher-Yates); null does nothing.
     */
    public static <T> void shuffleArray(T[] array) {
        if (array == null) {
            return;
        }
        for (int i = array.length - 1; i > 0; i--) {
            // j runs from 0 to i inclusive, so an element may stay put; this keeps every ordering
            // equally likely.
            int j = RANDOM.nextInt(i + 1);
            T swap = array[i];
            array[i] = array[j];
            array[j] = swap;
        }
    }
}
