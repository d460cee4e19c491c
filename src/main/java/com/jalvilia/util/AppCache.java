package com.jalvilia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one screen to the next in memory, e.g. the chapter list under "chapterBeans"
 * that the detail page puts and the reader takes.
 */
public final class AppCache {
    private static final AppCache INSTANCE = new AppCache();
    private final Map<String, Object> values = new HashMap<>();

    private AppCache() {
    }

    public static AppCache getInstance() {
        return INSTANCE;
    }

    public static AppCache instance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
