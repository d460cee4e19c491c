package appcore.shared.core.utils;

import com.belsavan.ad.NativeadsLoadUtil;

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
}
