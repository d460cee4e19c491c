package base.app.common.util;

import com.sky.sea.MainApplication;

import core.app.module.util.CacheManager;

/**
 * After a login the cached lists were fetched for the previous user: they are dropped so the next load asks the
 * server again.
 */
public class CacheRefresher {

    public static void refresh() {
        CacheManager.getInstance(MainApplication.getInstance2()).clear();
    }
}
