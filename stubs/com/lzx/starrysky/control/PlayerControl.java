// Stand-in for StarrySky's PlayerControl (com.lzx.starrysky.control): plays, pauses, resumes and stops one URL on
// Android's MediaPlayer. Repeat mode 200 (repeat one) with loop on makes the track loop.
package com.lzx.starrysky.control;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class PlayerControl {
    private static final int REPEAT_MODE_ONE = 200;
    private MediaPlayer player;
    private String nowPlayingSongUrl;
    private boolean prepared;
    private boolean wantPlaying;
    private boolean looping;

    /**
     * Only repeat-one with loop on loops the track here; any other mode plays it once, as this
     * stub holds no playlist, unlike StarrySky, whose other modes repeat or shuffle a list.
     */
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        looping = repeatMode == REPEAT_MODE_ONE && isLoop;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void playMusicByUrl(String url) {
        stopMusic();
        nowPlayingSongUrl = url;
        wantPlaying = true;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            if (mp != player) {
                return;
            }
            prepared = true;
            if (wantPlaying) {
                mp.start();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w("StarrySky", "cannot play " + url + ": " + what + "/" + extra);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w("StarrySky", "cannot play " + url, e);
        }
    }

    public void pauseMusic() {
        wantPlaying = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void restoreMusic() {
        wantPlaying = true;
        if (prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void stopMusic() {
        wantPlaying = false;
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        nowPlayingSongUrl = null;
    }

    public String getNowPlayingSongUrl() {
        return nowPlayingSongUrl;
    }
}
