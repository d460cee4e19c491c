package audio.volume;

/**
 * Computes the volume ratio, in the range [0,1] for a given volume and max volume value.
 */
public class VolumeRatioCalculator {

  /**
   * Computes ratio
   *
   * @param volume    stream current volume
   * @param maxVolume stream max volume
   * @return if either volume, or maxVolume is &le; 0 then 0f,
   * else a float in the range [0,1]
   */
  public float computeRatio(int volume, int maxVolume) {
    // Covers a zero max, avoiding a divide by zero, and keeps negative input from producing a
    // negative ratio.
    if (maxVolume <= 0 || volume <= 0) {
      return 0f;
    }
    float ratio = ((float) volume) / maxVolume;
    // Clamp when volume exceeds max, e.g. 20 of 15 gives 1.0, while 5 of 15 gives about 0.33.
    return ratio > 1.0f ? 1.0f : ratio;
  }
}
