package com.belsavan.ad.offerWall;

import android.app.Activity;

import com.belsavan.ad.ADUtil;
import com.belsavan.ad.AdListPositionResponse;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeInitialisationListener;
import io.adjoe.sdk.AdjoeNotInitializedException;

/**
 * The adjoe offerwall of one ad position (its adresappid is the SDK hash). The page hears the offerwall's state:
 * STATE_READY once adjoe has started, STATE_UNAVAILABLE when it could not start or open.
 */
public class AdjoeOfferWallUtil {
    public static final int STATE_UNAVAILABLE = 0;
    public static final int STATE_READY = 1;

    private Activity activity;
    private final String adCode;
    private OfferWallStateListener listener;

    public interface OfferWallStateListener {
        void onStateChange(int state);
    }

    public AdjoeOfferWallUtil(Activity activity, String adCode, OfferWallStateListener listener) {
        this.activity = activity;
        this.adCode = adCode;
        this.listener = listener;
    }

    /** Starts adjoe for the user; with {@code open} the offerwall opens once it has started. */
    public void initOfferwall(boolean open, String userId) {
        AdListPositionResponse bean = ADUtil.getAdListPositionResponse(adCode);
        if (activity == null || bean == null || bean.getAdresappid() == null) {
            state(STATE_UNAVAILABLE);
            return;
        }
        Adjoe.init(activity, bean.getAdresappid(), new AdjoeInitialisationListener() {
            @Override
            public void onInitialisationFinished() {
                state(STATE_READY);
                if (open) {
                    startOfferwall(userId);
                }
            }

            @Override
            public void onInitialisationError(Exception exception) {
                state(STATE_UNAVAILABLE);
            }
        });
    }

    public void startOfferwall(String userId) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(Adjoe.getOfferwallIntent(activity));
        } catch (AdjoeNotInitializedException e) {
            state(STATE_UNAVAILABLE);
        }
    }

    public void destory() {
        activity = null;
        listener = null;
    }

    private void state(int state) {
        if (listener != null) {
            listener.onStateChange(state);
        }
    }
}
