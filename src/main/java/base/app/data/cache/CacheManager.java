package base.app.data.cache;

import common.app.data.cache.DataCache;

/** DataCache under the name the main screen uses. */
public class CacheManager extends DataCache {
}
