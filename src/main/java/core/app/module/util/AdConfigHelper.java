package core.app.module.util;

import com.sky.sea.net.response.AdListPositionResponse;

import lib.core.app.util.AdConfig;

/**
 * The server's ad positions (AdConfig) under the names the article list uses.
 */
public class AdConfigHelper extends AdConfig {

    public static AdListPositionResponse getAdPosition(String position) {
        return getPosition(position);
    }

    /** Whether the server switched the position on. */
    public static boolean isEnabled(String position) {
        AdListPositionResponse ad = getPosition(position);
        return ad != null && "1".equals(ad.getEnableflag());
    }
}
