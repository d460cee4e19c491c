package lib.core.app.util;

import com.belsavan.ad.ADUtil;
import com.google.gson.Gson;
import com.sky.sea.net.response.AdListPositionResponse;

/**
 * The older front end's view of the ad positions the server configured (the ad module's ADUtil over the saved
 * "adlistposition" list).
 */
public class AdConfig {

    /** Whether the position is enabled and this showing wins its frequency draw. */
    public static boolean isValid(String position) {
        return ADUtil.isShowAdViewByCode(position);
    }

    /** The position's configuration, or null when the server named none. */
    public static AdListPositionResponse getPosition(String position) {
        com.belsavan.ad.AdListPositionResponse ad = ADUtil.getAdListPositionResponse(position);
        return ad == null ? null : AdListPositionResponse.getclazz(new Gson().toJson(ad));
    }

    /** Whether the server configured the position. */
    public static boolean hasPosition(String position) {
        return getPosition(position) != null;
    }

    public static AdListPositionResponse getPositionResponse(String position) {
        return getPosition(position);
    }

    /** Whether the reader's native ad pages are on. */
    public static boolean isNativeAdEnabled() {
        return isValid("novel_unite_native");
    }
    public static boolean isEnabled(String position) {
        return isValid(position);
    }

    public static AdListPositionResponse getAdPosition(String position) {
        return getPosition(position);
    }
}
