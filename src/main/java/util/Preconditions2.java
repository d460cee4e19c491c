package util;

public final class Preconditions2 {
    /** Throws NullPointerException when the value is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
