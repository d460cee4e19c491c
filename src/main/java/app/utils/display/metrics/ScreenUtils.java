/*
 * Static helpers: the screen height from the system resources, the width and the dp conversion
 * from the given context's resources, and one-shot playback of a raw sound.
 */
package app.utils.display.metrics;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;

/**
 * Screen sizes, and the short sounds the screens play.
 */
public class ScreenUtils {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.0, cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Plays a raw sound once. */
    public static void playSound(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // MediaPlayer.create returns null when the sound cannot be prepared, and then nothing
        // plays.
        if (player != null) {
            // Each player releases itself when playback completes, so callers keep no reference.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
