package appkit.feature.main.util;

import common.app.core.util.AdDataCache;

/** The cached native ads of each list position (AdDataCache) under the name the topic viewpoint screen uses. */
public class CacheManager {

    public static AdDataCache getInstance() {
        return AdDataCache.getInstance();
    }
}
