/*
 * Tracks the music stream volume as a ratio and reports it to one listener. startObserving records
 * the ratio, reports it and then registers for changes under the system settings URI, descendants
 * included. Each onChange recomputes the ratio and notifies only when it differs from lastRatio.
 */
package audio.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * <p>Observes the volume of the {@link AudioManager#STREAM_MUSIC} stream.</p>
 *
 * <p>As a {@link ContentObserver} it is aware of system volume change events.
 */
public final class VolumeObserver extends ContentObserver {

  public final Context context;
  public final AudioManager audioManager;
  public final VolumeRatioCalculator ratioCalculator;
  public final VolumeListener listener;

  public float lastRatio;

  public VolumeObserver(Handler handler,
                        Context context,
                        VolumeRatioCalculator ratioCalculator,
                        VolumeListener listener) {
    super(handler);
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.ratioCalculator = ratioCalculator;
    this.listener = listener;
  }

  public final void notifyListener() {
    listener.onVolumeChanged(lastRatio);
  }

  public final float getCurrentRatio() {
    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // For volume 5 of max 15 this yields about 0.333.
    return ratioCalculator.computeRatio(volume, maxVolume);
  }

  public final boolean hasVolumeChanged(float newRatio) {
    // Exact comparison: a settings change that leaves the music volume alone gives the same ratio
    // and is dropped.
    return newRatio != lastRatio;
  }

  public void stopObserving() {
    context.getContentResolver().unregisterContentObserver(this);
  }

  public void startObserving() {
    // Setting the baseline first gives onChange a value to compare against and gives the listener
    // an initial value.
    lastRatio = getCurrentRatio();
    notifyListener();
    context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
  }

  @Override public void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float newRatio = getCurrentRatio();
    if (hasVolumeChanged(newRatio)) {
      lastRatio = newRatio;
      notifyListener();
    }
  }
}
