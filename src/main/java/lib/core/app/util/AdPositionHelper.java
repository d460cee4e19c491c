package lib.core.app.util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.belsavan.ad.banner.BannerADUtil;
import com.google.gson.Gson;
import com.sky.sea.net.response.AdListPositionResponse;

/**
 * A banner ad slot: shows the ad of a configured position in its container through the ad module.
 */
public class AdPositionHelper {
    public BannerADUtil banner;

    public AdPositionHelper(Activity activity, LinearLayout container) {
        banner = new BannerADUtil(activity, container);
    }

    public void showAd(String position, AdListPositionResponse ad) {
        banner.initBannerAd(position, com.belsavan.ad.AdListPositionResponse.getclazz(new Gson().toJson(ad)));
    }

    public void release() {
        banner.onDestroy();
    }
}
