package db;

import com.example.mvvm.mmkv.MMKVUtils;
import com.google.gson.Gson;
import com.jalvilia.net.response.ShortVideoPlay;

/**
 * What the user has of each short drama: the last episode played and how far it is unlocked (unlockIndex). Kept in
 * the app's preference store, one entry per drama id, as JSON.
 */
public class ShortVideoDbManager {
    private static final String KEY_PREFIX = "short_video_play_";
    private static ShortVideoDbManager instance;
    private final Gson gson = new Gson();

    public static synchronized ShortVideoDbManager getInstance() {
        if (instance == null) {
            instance = new ShortVideoDbManager();
        }
        return instance;
    }

    /** The stored record of drama {@code id}, or null when none was saved. */
    public ShortVideoPlay getVideoById(long id) {
        String json = MMKVUtils.INSTANCE.getString(KEY_PREFIX + id, null);
        return json == null ? null : gson.fromJson(json, ShortVideoPlay.class);
    }

    /** Stores the record under its drama id, replacing the one before. */
    public void saveVideoPlay(ShortVideoPlay play) {
        MMKVUtils.INSTANCE.putString(KEY_PREFIX + play.id, gson.toJson(play));
    }
}
