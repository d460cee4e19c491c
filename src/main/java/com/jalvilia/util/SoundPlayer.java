/*
 * Each play call creates a fresh MediaPlayer for the raw resource, starts it and releases it on
 * completion, so one instance can be played repeatedly or overlapping. The create, getInstan and
 * start methods are aliases that lead to the same path.
 */
package com.jalvilia.util;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays a short sound from res/raw once. */
public final class SoundPlayer {
    private final Context context;
    private final int rawId;

    private SoundPlayer(Context context, int rawId) {
        // Keeps the application context so the object does not hold the caller's Activity.
        this.context = context.getApplicationContext();
        this.rawId = rawId;
    }

    public static SoundPlayer create(Context context, int rawId) {
        return new SoundPlayer(context, rawId);
    }

    public static SoundPlayer getInstan(Context context, int rawId) {
        return create(context, rawId);
    }

    public void play() {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /** The older front end's name for play. */
    public void start() {
        play();
    }
}
