package appcore.shared.core.utils;

import android.content.Context;

import com.belsavan.ad.NativeadsLoadUtil;
import com.mopub.nativeads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The start-up config's settings for the list native ads, handed to the ad module.
 */
public class NativeAdManager {
    private static final NativeAdManager instance = new NativeAdManager();

    /** How many recommended topics an article's recommendation list mixes in. */
    public int recommendTopicCount;

    public static NativeAdManager getInstance() {
        return instance;
    }

    public void setNativeAdTimeout(int timeout) {
        NativeadsLoadUtil.getInstance().setTimeOut(timeout);
    }

    /** How many ads a list loads at once. */
    public void setFlowAdLoadNum(int number) {
        NativeadsLoadUtil.getInstance().setNumberOfAds(number);
    }

    public void setRecommendTopicCount(int count) {
        recommendTopicCount = count;
    }

    /** Starts loading the position's native ads. */
    public void loadAd(Context context, String position) {
        NativeadsLoadUtil.getInstance().getNativeAdData(context, position);
    }

    /** A loaded MoPub native ad of the position, or null. */
    public NativeAd getAd(Context context, String position) {
        List ads = NativeadsLoadUtil.getInstance().getNativeAdData(context, position);
        for (Object ad : ads == null ? new ArrayList<>() : ads) {
            if (ad instanceof NativeAd) {
                return (NativeAd) ad;
            }
        }
        return null;
    }
}
