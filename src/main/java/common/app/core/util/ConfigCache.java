package common.app.core.util;

import com.sky.sea.net.response.AdListPositionResponse;

import lib.core.app.util.AdConfig;

/** The server's ad positions (AdConfig) under the names the topic screen uses. */
public class ConfigCache extends AdConfig {

    public static boolean hasKey(String position) {
        return getPosition(position) != null;
    }

    public static AdListPositionResponse getAdListPosition(String position) {
        return getPosition(position);
    }
}
