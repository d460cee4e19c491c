/*
 * Checks that VodConfig's builder turns an empty cache directory into a video_cache folder under
 * the context's cache directory, and keeps the maximum cache size it was given.
 */
package video.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VodConfigTest {

    @Test
    public void emptyDirectoryFallsBackToTheCacheFolder() {
        Context context = ApplicationProvider.getApplicationContext();
        VodConfig config = new VodConfig.VodConfigBuilder(context).setCacheDir("").setMaxCacheSize(1024).build();
        // The expected path is built from context.getCacheDir(), so it matches whichever folder
        // Robolectric assigns.
        assertEquals(new File(context.getCacheDir(), "video_cache").getAbsolutePath(), config.getCacheDirPath());
        assertEquals(1024, config.getMaxCacheSize());
    }
}
