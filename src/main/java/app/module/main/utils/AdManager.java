package app.module.main.utils;

import android.app.Activity;

import com.sky.sea.net.response.AdListPositionResponse;

/**
 * The task centre's reward-ad helper. The ad networks it drives are not part of this build, so it is a plain
 * stand-in: loading and showing report through the callback that no ad is available.
 */
public class AdManager {
    public interface AdCallback {
        void onResult(boolean isSuccess, String errorMsg, String code, String message, String requestId, String advId);
    }

    private final AdListPositionResponse position;

    public AdManager(Activity activity, AdListPositionResponse position, boolean showTip, AdCallback callback) {
        this.position = position;
    }

    public void load(AdCallback callback) {
        callback.onResult(false, "no ad available", "0", "", "", position == null ? "" : position.getAdresourceid());
    }

    public void show(AdCallback callback, boolean showTip) {
        load(callback);
    }

    public void destroy() {
    }
}
