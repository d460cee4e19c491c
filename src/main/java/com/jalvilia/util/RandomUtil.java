package com.jalvilia.util;

import java.util.Random;

public final class RandomUtil {
    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return max <= min ? min : min + RANDOM.nextInt(max - min + 1);
    }
}
