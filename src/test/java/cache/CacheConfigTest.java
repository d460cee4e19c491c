/*
 * Checks that the default cache settings equal a fully built configuration, and that building with
 * only some settings set throws.
 */
package cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CacheConfigTest {

    @Test
    public void defaultHoldsTheDocumentedLimits() {
        CacheConfig expected = CacheConfig.builder().setMaxBytes(10485760L).setMaxFiles(200)
                .setMaxEntries(10000).setExpireAfterMillis(604800000L).setBufferSize(81920).build();
        assertEquals(expected, CacheConfig.DEFAULT);
    }

    @Test(expected = IllegalStateException.class)
    public void buildWithoutEverySettingFails() {
        // Only two of the five settings are given, so build is expected to throw
        // IllegalStateException.
        CacheConfig.builder().setMaxBytes(1).setMaxFiles(1).build();
    }
}
