// Stand-in for PubNative HyBid (net.pubnative:hybid.sdk): a native ad (HyBid serves none on this host, so nothing
// creates one).
package net.pubnative.lite.sdk.models;

import android.content.Context;
import android.view.View;

public class NativeAd {
    private final String title;
    private final String description;
    private final String callToActionText;
    private final int rating;
    private final String bannerUrl;
    private final String iconUrl;
    private View trackedView;

    public NativeAd(String title, String description, String callToActionText, int rating, String bannerUrl,
            String iconUrl) {
        this.title = title;
        this.description = description;
        this.callToActionText = callToActionText;
        this.rating = rating;
        this.bannerUrl = bannerUrl;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public int getRating() {
        return rating;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public View getContentInfo(Context context) {
        // A blank View here; HyBid returns its content-info view.
        return new View(context);
    }

    public void startTracking(View view, Listener listener) {
        // Stores the view and ignores the listener; HyBid tracks impressions and clicks through
        // it.
        trackedView = view;
    }

    public void stopTracking() {
        trackedView = null;
    }

    public interface Listener {
        void onAdImpression(NativeAd ad, View view);

        void onAdClick(NativeAd ad, View view);
    }
}
