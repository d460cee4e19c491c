// Stand-in for the ShortPlay SDK (com.bytedance.sdk.shortplay): no content server is reached. The feed is a short
// made-up list read from this package's feed.json, and the detail page is a plain view (ShortPlayFragment) that
// plays no video.
package com.bytedance.sdk.shortplay.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public final class PSSDK {
    private static List<ShortPlay> feed;

    private PSSDK() {
    }

    /** Page {@code index} (from 1) of {@code count} plays. */
    public static void requestFeedList(int index, int count, FeedListResultListener listener) {
        requestFeedList(null, index, count, listener);
    }

    /** Page {@code index} (from 1) of {@code count} plays, only those with the given ids when ids is not null. */
    public static void requestFeedList(List<Long> shortPlayIds, int index, int count, FeedListResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        List<ShortPlay> matching = new ArrayList<>();
        try {
            for (ShortPlay play : feed()) {
                if (shortPlayIds == null || shortPlayIds.contains(play.id)) {
                    matching.add(play);
                }
            }
        } catch (Exception e) {
            main.post(() -> listener.onFail(new ErrorInfo(-1, e.toString())));
            return;
        }
        int from = Math.max(index - 1, 0) * count;
        FeedListLoadResult<ShortPlay> result = new FeedListLoadResult<>(
                new ArrayList<>(matching.subList(Math.min(from, matching.size()), Math.min(from + count, matching.size()))),
                from + count < matching.size());
        main.post(() -> listener.onSuccess(result));
    }

    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, DetailPageConfig config,
            ShortPlayDetailPageListener listener) {
        return ShortPlayFragment.newInstance(shortPlay, config, listener);
    }

    private static synchronized List<ShortPlay> feed() throws Exception {
        if (feed == null) {
            try (InputStream in = PSSDK.class.getResourceAsStream("feed.json");
                 Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                JSONArray array = new JSONArray(scanner.next());
                List<ShortPlay> plays = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    plays.add(new ShortPlay(o.getLong("id"), o.getString("title"), o.getString("desc"),
                            o.getString("coverImage"), o.getInt("total"), o.getInt("progressState")));
                }
                feed = plays;
            }
        }
        return feed;
    }

    public interface FeedListResultListener {
        void onFail(ErrorInfo errorInfo);

        void onSuccess(FeedListLoadResult<ShortPlay> result);
    }

    public static final class ErrorInfo {
        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public static final class FeedListLoadResult<T> {
        public final List<T> dataList;
        public final boolean hasMore;

        public FeedListLoadResult(List<T> dataList, boolean hasMore) {
            this.dataList = dataList;
            this.hasMore = hasMore;
        }
    }

    /** What the player learnt about an episode's video (the plain player has none). */
    public static final class VideoPlayInfo {
        public final int index;

        public VideoPlayInfo(int index) {
            this.index = index;
        }
    }

    /** Told by the app once a locked episode may play. */
    public interface ShortPlayBlockResultListener {
        void onShortPlayUnlocked();
    }

    public interface ShortPlayDetailPageListener {
        void onShortPlayPlayed(ShortPlay shortPlay, int index);

        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState);

        void onVideoPlayCompleted(ShortPlay shortPlay, int index);

        void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo videoInfo);

        /** Whether episode {@code index} is locked; a locked one waits for showAdIfNeed's listener. */
        boolean isNeedBlock(ShortPlay shortPlay, int index);

        void showAdIfNeed(ShortPlay shortPlay, int index, ShortPlayBlockResultListener listener);

        void onEnterImmersiveMode();

        void onExitImmersiveMode();
    }

    public static final class DetailPageConfig {
        final boolean hideLeftTopCloseAndTitle;
        final CloseListener closeListener;
        final int startPlayIndex;

        /**
         * Builder keeps the immersive delay and the auto-play flag, but neither is copied here. So
         * this stub's page never enters immersive mode or moves to the next episode by itself,
         * while the SDK's player does both once they are enabled.
         */
        private DetailPageConfig(Builder builder) {
            hideLeftTopCloseAndTitle = builder.hideLeftTopCloseAndTitle;
            closeListener = builder.closeListener;
            startPlayIndex = builder.startPlayIndex;
        }

        /** Called when the close button at the top left is tapped; true when the app handled it. */
        public interface CloseListener {
            boolean onClose();
        }

        public static final class Builder {
            private boolean hideLeftTopCloseAndTitle;
            private CloseListener closeListener;
            private int startPlayIndex = 1;
            private long immersiveDelayMs;
            private boolean autoPlayNext;

            public Builder hideLeftTopCloseAndTitle(boolean hide, CloseListener listener) {
                hideLeftTopCloseAndTitle = hide;
                closeListener = listener;
                return this;
            }

            public Builder enableImmersiveMode(long delayMs) {
                immersiveDelayMs = delayMs;
                return this;
            }

            public Builder startPlayIndex(int index) {
                startPlayIndex = index;
                return this;
            }

            public Builder enableAutoPlayNext(boolean enable) {
                autoPlayNext = enable;
                return this;
            }

            public DetailPageConfig build() {
                return new DetailPageConfig(this);
            }
        }
    }
}
