/*
 * Holds the cache limits as an immutable AutoValue value object, created only through the
 * generated Builder.
 */
package cache;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheConfig {
    public abstract long getMaxBytes();
    public abstract int getMaxFiles();
    public abstract int getMaxEntries();
    public abstract long getExpireAfterMillis();
    public abstract int getBufferSize();
    /**
     * Defaults are 10 MiB (10,485,760 bytes), 200 files, 10,000 entries, expiry after 604,800,000
     * ms (seven days, small enough for int arithmetic) and an 81,920-byte buffer.
     */
    public static final CacheConfig DEFAULT = builder().setMaxBytes(10*1024*1024)
            .setMaxFiles(200)
            .setMaxEntries(10000)
            .setExpireAfterMillis(1000*60*60*24*7)
            .setBufferSize(1024*80).build();

    public static Builder builder() {
        return new AutoValue_CacheConfig.Builder();
    }
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setMaxFiles(int maxFiles);
        public abstract Builder setMaxEntries(int maxEntries);
        public abstract Builder setExpireAfterMillis(long expireAfterMillis);
        public abstract Builder setBufferSize(int bufferSize);
        public abstract Builder setMaxBytes(long bytes);
        /**
         * The AutoValue-generated build throws if any of these properties was never set.
         */
        public abstract CacheConfig build();
    }
}
