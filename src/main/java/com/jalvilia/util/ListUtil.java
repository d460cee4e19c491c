package com.jalvilia.util;

import java.util.Collection;

public final class ListUtil {
    private ListUtil() {
    }

    /** true for null or an empty list. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
