package common.app.core.util;

import android.app.Activity;

import com.sky.sea.callback.IOfferWallCallBack;

/**
 * The H5 pages' IronSource offerwall. That SDK is not part of this build, so this is a plain stand-in: the page is told
 * the offerwall is unavailable (state 0) whenever it starts or opens it.
 */
public class IronSourceOfferWallUtil {
    public static final int STATE_UNAVAILABLE = 0;

    private final IOfferWallCallBack callBack;

    public IronSourceOfferWallUtil(Activity activity, String params, IOfferWallCallBack callBack) {
        this.callBack = callBack;
    }

    public static IronSourceOfferWallUtil create(Activity activity, String params, IOfferWallCallBack callBack) {
        return new IronSourceOfferWallUtil(activity, params, callBack);
    }

    public void start(boolean open) {
        callBack.onStateChange(STATE_UNAVAILABLE);
    }

    public void show() {
        callBack.onStateChange(STATE_UNAVAILABLE);
    }
}
