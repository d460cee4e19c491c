/*
 * Closes each argument in order, skipping nulls; an IOException from one close is swallowed so the
 * rest still close, while runtime exceptions still propagate.
 */
package io;

import java.io.Closeable;
import java.io.IOException;

/** Closes streams, ignoring nulls and close errors. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeAll(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) {
                continue;
            }
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
