/*
 * Builds a VolumeObserver from the given handler, context, calculator and listener; it does not
 * call startObserving, so the caller must start it.
 */
package audio.volume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

  public VolumeObserver createVolumeObserver(Handler handler,
                                             Context context,
                                             VolumeRatioCalculator volumeRatioCalculator,
                                             VolumeListener listener) {
    return new VolumeObserver(handler, context, volumeRatioCalculator, listener);
  }
}
