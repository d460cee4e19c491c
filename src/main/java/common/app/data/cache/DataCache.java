package common.app.data.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The older front end's in-memory hand-over between screens: a book's chapter list ("chapterBeans") goes from the
 * shelf, the detail page or the history to the reader this way.
 */
public class DataCache {
    private static final DataCache INSTANCE = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
