/*
 * A null-tolerant emptiness check for strings.
 */
package common.app.core.util;

public class StringHelper {

    /** Null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
