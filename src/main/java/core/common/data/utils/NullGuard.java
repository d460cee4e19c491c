package core.common.data.utils;

/** Stops a caller that met a null it cannot go on with. */
public class NullGuard {
    public static void onNull() {
        throw new NullPointerException();
    }
}
