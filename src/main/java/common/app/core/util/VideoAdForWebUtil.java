package common.app.core.util;

import android.app.Activity;

import com.sky.sea.net.response.AdListPositionResponse;

/**
 * The H5 pages' video ad. The ad networks it drives are not part of this build, so it is a plain stand-in: no ad
 * is ever ready, and showing one does nothing.
 */
public class VideoAdForWebUtil {
    public interface AdReadyCallback {
        void onResult(boolean ready);
    }

    public VideoAdForWebUtil(Activity activity, AdListPositionResponse position, boolean showTip, Object listener) {
    }

    public void load() {
    }

    public void checkReady(AdReadyCallback callback) {
        callback.onResult(false);
    }

    public void show(String adInfo) {
    }

    public void release() {
    }
}
