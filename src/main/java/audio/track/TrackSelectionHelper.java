/*
 * Static helpers that accept an ExoTrackSelection and never act on it: the chunk-cancel check
 * answers false, and the enable, disable and set-active methods have empty bodies.
 */
package audio.track;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

/**
 * No-op helpers for an {@link ExoTrackSelection}.
 */
public final class TrackSelectionHelper {

  /**
   * @return always false
   */
  public static boolean shouldCancelChunkLoad(
      ExoTrackSelection trackSelection,
      long playbackPositionUs,
      Chunk loadingChunk,
      List<? extends MediaChunk> queue) {
    // All arguments are ignored, so this is false even for a null selection or an empty queue.
    return false;
  }

  public static void enableSelection(ExoTrackSelection trackSelection) {
  }

  public static void disableSelection(ExoTrackSelection trackSelection) {
  }

  public static void setSelectionActive(ExoTrackSelection trackSelection, boolean isActive) {
  }
}
