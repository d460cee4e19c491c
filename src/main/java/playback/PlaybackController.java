package playback;

/**
 * Each state has its own boolean query, and this interface sets no order or exclusion between
 * them.
 */
public interface PlaybackController {

  /**
   * @return true if the PlaybackController is compatible with the given one
   */
  boolean isCompatibleWith(PlaybackController controller);

  /**
   * @return true if the PlaybackController is started
   */
  boolean isStarted();

  /**
   * @return true if the PlaybackController is running
   */
  boolean isRunning();

  /**
   * @return true if the PlaybackController is ready
   */
  boolean isReady();

  /**
   * @return true if the PlaybackController is finished
   */
  boolean isFinished();

  void pause();

  void release();

  void clear();
}
