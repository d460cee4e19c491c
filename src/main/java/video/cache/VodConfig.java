/*
 * Holds a fixed set of video cache settings: the cache directory path, a size limit and a loader
 * type, all copied from a mutable builder. The builder starts with defaults (the context's cache
 * dir plus video_cache, 300 MB, type 0), chained setters override them, and build() restores the
 * default directory if it is blank before the constructor reads each field through static getters.
 */
package video.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class VodConfig {

    //存储路径:default file path:context.getCacheDir()/video_cache
    public final String cacheDirPath;
    /**
     * Size limit in bytes; the default 300 * 1024 * 1024 equals 314,572,800.
     */
    public final int maxCacheSize;
    /**
     * The builder has no setter for this, so it stays 0 unless the public builder field is
     * assigned directly.
     */
    public final int loaderType;

    /**
     * Values are read once here, so later builder changes do not reach this config.
     */
    public VodConfig(VodConfigBuilder builder) {
        cacheDirPath = VodConfigBuilder.getCacheDir(builder);
        maxCacheSize = VodConfigBuilder.getMaxCacheSize(builder);
        loaderType = VodConfigBuilder.getLoaderType(builder);
    }

    public int getLoaderType() {
        return loaderType;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    @Override
    public String toString() {
        return "VodConfig{" +
                "cacheDirPath='" + cacheDirPath + '\'' +
                ", maxCacheSize=" + maxCacheSize +
                ", loaderType=" + loaderType +
                '}';
    }

    public static class VodConfigBuilder {
        public int maxCacheSize;
        public String cacheDir;
        public int loaderType;
        public final Context appContext;

        public VodConfigBuilder(Context context) {
            this.appContext = context;
            File f = new File(appContext.getCacheDir(), "video_cache");
            this.cacheDir = f.getAbsolutePath();
            // Being an int, the limit cannot exceed Integer.MAX_VALUE, about 2 GiB.
            this.maxCacheSize = 300 * 1024 * 1024;
            this.loaderType = 0;
        }

        public static int getLoaderType(VodConfigBuilder builder) {
            return builder.loaderType;
        }

        public static String getCacheDir(VodConfigBuilder builder) {
            return builder.cacheDir;
        }

        public static int getMaxCacheSize(VodConfigBuilder builder) {
            return builder.maxCacheSize;
        }

        public VodConfigBuilder setMaxCacheSize(int maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public VodConfigBuilder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public VodConfig build() {
            // A null or empty path from setCacheDir falls back to the default, so build() never
            // passes an empty directory.
            if (TextUtils.isEmpty(this.cacheDir)) {
                this.cacheDir = new File(appContext.getCacheDir(), "video_cache").getAbsolutePath();
            }
            return new VodConfig(this);
        }

    }
}
