package base.app.common.util;

import com.sky.sea.MainApplication;

import lib.core.app.util.ArticleCache;

/**
 * After a login the cached lists were fetched for the previous user: they are dropped so the next load asks the
 * server again.
 */
public class CacheRefresher {

    public static void refresh() {
        ArticleCache.getInstance(MainApplication.getInstance2()).clear();
    }
}
