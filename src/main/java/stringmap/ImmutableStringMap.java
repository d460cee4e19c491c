/*
 * Provides string-to-string maps behind one abstract type: a shared empty map and an
 * open-addressing hash table. Callers get a map from create or EMPTY and derive new maps with with
 * and without, which leave the receiver's entries as they were. put instead writes into the
 * receiver, and on the empty map it throws IllegalStateException. The hash table keeps keys and
 * values in parallel arrays indexed by the same slot, and get, put and without probe forward from
 * the key's hash until they reach the key or an empty slot.
 */
package stringmap;

public abstract class ImmutableStringMap implements Cloneable {

    public abstract void put(String key, String value);

    public abstract String get(String key);

    public abstract ImmutableStringMap without(String key);

    public abstract ImmutableStringMap with(String key, String value);

    public abstract String[] keys();

    public void internAll(StringInterner interner) {}

    /**
     * Produces one line per key in the form key -> value, ordered as keys() returns them.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        for (String key : keys()) {
            sb.append(key).append(" -> ").append(get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * Shared empty instance, returned by create for non-positive sizes and by without when the
     * last key is removed.
     */
    public static final ImmutableStringMap EMPTY = new EmptyStringMap();

    public static final String[] EMPTY_ARRAY = new String[0];

    public static ImmutableStringMap create(int expectedSize) {
        // EMPTY rejects put, so a caller that intends to put must pass a positive size.
        if (expectedSize <= 0) return EMPTY;
        return new HashStringMap(expectedSize);
    }

    // Open-addressing table with linear probing; capacity is a power of two.
    public static class HashStringMap extends ImmutableStringMap {

        public String[] keys;
        public String[] values;
        public int size = 0;
        public int threshold;

        /**
         * Rounds the size up to a power of two so masking with length minus one acts as a modulo,
         * and allows 45% occupancy: 5 gives capacity 8 and threshold 3, while 4 gives capacity 4
         * and threshold 1.
         */
        public HashStringMap(int expectedSize) {
            var requiredCapacity = 1;
            while (requiredCapacity < expectedSize) requiredCapacity *= 2;
            keys = new String[requiredCapacity];
            values = new String[requiredCapacity];
            threshold = (int) (requiredCapacity * 0.45f);
        }

        @Override
        public void put(String key, String value) {
            // Masking also turns a negative hashCode into a valid index.
            int primary = key.hashCode() & (keys.length - 1);
            while (true) {
                // The index wraps past the end through the mask, giving linear probing.
                var idx = primary++ & (keys.length - 1);
                var currentKey = keys[idx];
                if (currentKey == null) {
                    // Only inserting a new key counts against the threshold; replacing an existing
                    // value never grows the table.
                    if (size + 1 > threshold) {
                        // Grows as with does, so a free slot always stays.
                        HashStringMap grown = (HashStringMap) with(key, value);
                        keys = grown.keys;
                        values = grown.values;
                        size = grown.size;
                        threshold = grown.threshold;
                        return;
                    }
                    keys[idx] = key;
                    values[idx] = value;
                    size += 1;
                    return;
                } else if (currentKey.equals(key)) {
                    values[idx] = value;
                    return;
                }
            }
        }

        @Override
        public String get(String key) {
            var primary = key.hashCode() & (keys.length - 1);
            while (true) {
                var idx = primary++ & (keys.length - 1);
                var currentKey = keys[idx];
                if (currentKey == null) {
                    return null;
                }
                if (currentKey.equals(key)) {
                    return values[idx];
                }
            }
        }

        @Override
        public ImmutableStringMap with(String key, String value) {
            int trueCapacity = keys.length;
            HashStringMap newMap;
            // With no room left, the capacity doubles and each entry is rehashed into the new
            // table.
            if (this.size + 1 > threshold) {
                newMap = new HashStringMap(trueCapacity * 2);
                int i = trueCapacity;
                while (--i >= 0) {
                    if (keys[i] != null) {
                        newMap.put(keys[i], values[i]);
                    }
                }
            } else {
                newMap = new HashStringMap(trueCapacity);
                // At the same capacity, a slot-for-slot copy keeps every probe position valid.
                System.arraycopy(keys, 0, newMap.keys, 0, keys.length);
                System.arraycopy(values, 0, newMap.values, 0, values.length);
                newMap.size = size;
            }
            newMap.put(key, value);
            return newMap;
        }

        @Override
        public String[] keys() {
            // The result lists keys in table slot order, and its length equals size.
            if (size == 0) return EMPTY_ARRAY;
            var keys = new String[size];
            int j = 0;
            for (String key : this.keys) {
                if (key != null) {
                    keys[j++] = key;
                }
            }
            return keys;
        }

        @Override
        public void internAll(StringInterner interner) {
            // Replaces each stored string in place with the interner's pooled instance.
            if (keys == null) return;
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] != null) {
                    keys[i] = interner.intern(keys[i]);
                }
            }
            if (values == null) return;
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    values[i] = interner.intern(values[i]);
                }
            }
        }

        @Override
        public ImmutableStringMap without(String key) {
            // Returns the receiver unchanged when the key is absent.
            var primary = key.hashCode() & (keys.length - 1);
            while (true) {
                var idx = primary++ & (keys.length - 1);
                var currentKey = keys[idx];
                if (currentKey == null) {
                    return this;
                }
                if (currentKey.equals(key)) {
                    // Rebuilding into a new map, rather than clearing the slot, keeps later probe
                    // chains unbroken.
                    if (size <= 1) {
                        return EMPTY;
                    }
                    // Sizes the new table from the current count: size 3 asks for 6, which becomes
                    // capacity 8 with threshold 3.
                    var newMap = ImmutableStringMap.create((int) (size / 0.45f));
                    for (int i = 0; i < idx; i++) {
                        if (keys[i] != null) {
                            newMap.put(keys[i], values[i]);
                        }
                    }
                    for (int i = idx + 1; i <= keys.length - 1; i++) {
                        if (keys[i] != null) {
                            newMap.put(keys[i], values[i]);
                        }
                    }
                    return newMap;
                }
            }
        }
    }

    /**
     * Holds no entries; with starts a capacity-4 hash table, which holds its first key before
     * growing.
     */
    public static class EmptyStringMap extends ImmutableStringMap {

        @Override
        public void put(String key, String value) {
            throw new IllegalStateException();
        }

        @Override
        public String get(String key) {
            return null;
        }

        @Override
        public ImmutableStringMap without(String key) {
            return this;
        }

        @Override
        public ImmutableStringMap with(String key, String value) {
            var newMap = ImmutableStringMap.create(4);
            newMap.put(key, value);
            return newMap;
        }

        @Override
        public String[] keys() {
            return EMPTY_ARRAY;
        }
    }
}
