package audio.volume;

/**
 * Receives volume updates from a {@link VolumeObserver}.
 */
public interface VolumeListener {

  /**
   * Gets called when observing starts and every time the volume ratio changes.
   *
   * @param ratioVolume The volume ratio in the range of [0,1].
   */
  void onVolumeChanged(float ratioVolume);
}
