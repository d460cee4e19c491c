/*
 * Deduplicates equal strings by keeping the first instance seen for each value and returning it
 * for later equal strings, while tallying an estimate of memory saved.
 * ImmutableStringMap.internAll passes each stored key and value through intern.
 */
package stringmap;

import java.util.HashMap;

public final class StringInterner {

    /**
     * Maps each string to the first instance seen with equal content.
     */
    public final HashMap<String, String> pool = new HashMap<>();

    public int savedBytes;

    public String intern(String value) {
        if (value == null) return value;
        var cached = pool.get(value);
        if (cached != null) {
            // Estimated memory saved by sharing the pooled instance.
            if (cached != value) {
                // Counts only distinct instances being replaced: a 3-character string adds 44 + 6
                // = 50.
                savedBytes += 44 + value.length() * 2;
            }
            return cached;
        }
        pool.put(value, value);
        return value;
    }

    public int getSavedBytes() {
        return savedBytes;
    }
}
