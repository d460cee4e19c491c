package lib.core.app.util;

import android.content.Context;

import java.io.File;

import core.app.module.util.CacheManager;

/**
 * The list cache (CacheManager's folder) under the name the home tab uses.
 */
public class ArticleCache extends CacheManager {
    private static ArticleCache instance;

    public ArticleCache(File dir) {
        super(dir);
    }

    public static synchronized ArticleCache getInstance(Context context) {
        if (instance == null) {
            instance = new ArticleCache(folder(context));
        }
        return instance;
    }

    public String get(String key) {
        return getString(key);
    }
}
