/*
 * Checks that a volume observer built by its factory, with a ratio calculator and a list as its
 * callback, reports the music stream's ratio once when it starts and again after a change, then
 * reports nothing once stopped. Reports go through a handler on the main looper, so they arrive
 * only when the test idles that looper.
 */
package audio.volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolumeObserverTest {

    @Test
    public void reportsTheStartingRatioThenEachChange() {
        Context context = ApplicationProvider.getApplicationContext();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stream starts at its maximum, so the first report is max/max = 1.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        List<Float> heard = new ArrayList<>();
        VolumeObserver observer = new VolumeObserverFactory().createVolumeObserver(
                new Handler(Looper.getMainLooper()), context,
                new VolumeRatioCalculatorFactory().createRatioCalculator(), heard::add);

        observer.startObserving();
        // A write to an unrelated setting; the expected list has no entry for it.
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", 10);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // The volume is already 0, so a ratio read after this write is 0/max = 0.
        Settings.System.putInt(context.getContentResolver(), "volume_music", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After stopping, raising the volume back to max must not add a 1 to the list.
        observer.stopObserving();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        Settings.System.putInt(context.getContentResolver(), "volume_music", max);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1f, 0f), heard);
    }
}
