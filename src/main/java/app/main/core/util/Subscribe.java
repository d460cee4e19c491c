package app.main.core.util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.sky.sea.net.response.AdListPositionResponse;

import lib.core.app.util.AdPositionHelper;

/** The article page's ad card: AdPositionHelper under the names this page calls. */
public class Subscribe extends AdPositionHelper {
    public Subscribe(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    public void load(String position, AdListPositionResponse ad) {
        showAd(position, ad);
    }

    public void destroy() {
        release();
    }
}
