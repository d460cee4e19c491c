/*
 * Uniform random integers drawn from one shared Random.
 */
package common.app.core.util;

import java.util.Random;

public class RandomUtils {
    private static final Random RANDOM = new Random();

    /** A whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // nextInt needs a positive bound, so max must not be below min; e.g. 3..5 gives 3 +
        // nextInt(3).
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomBetween(int min, int max) {
        return randomInt(min, max);
    }

    public static int randomInRange(int min, int max) {
        return randomInt(min, max);
    }
}
