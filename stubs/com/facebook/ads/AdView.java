// Stand-in for Facebook Audience Network: a banner. No ad is served on this host, so every load ends in onError with
// NO_FILL.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    /**
     * The AdSize is ignored here, while Audience Network requests and lays out the banner at that
     * size.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * No request is made for the placement; without a listener the load does nothing at all.
     */
    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
        }
    }

    @Override
    public void destroy() {
        removeAllViews();
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
