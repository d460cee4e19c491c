/*
 * Keeps the server's H5 page list as one JSON string under a single preference key and reads it
 * back on every lookup. The three save methods all write that key; the three get methods all scan
 * the parsed list.
 */
package common.app.core.util;

import com.sky.sea.net.response.GetMyPageMenuItemBean;
import com.sky.sea.net.response.GetMyPageMenuResponse;

import java.util.ArrayList;
import java.util.List;

import common.lib.core.utils.SharedPrefs;

/**
 * The H5 page list the server sends (GetWapPageMenu), kept in the preference store: each page's link by its code.
 */
public class RemoteConfig {
    static final String KEY = "GetWapPageMenu";

    public static void saveWapPageMenu(String json) {
        SharedPrefs.putString(KEY, json);
    }

    public static void saveConfig(String json) {
        saveWapPageMenu(json);
    }

    public static void save(String json) {
        saveWapPageMenu(json);
    }

    public static List<GetMyPageMenuItemBean> getCachedList() {
        // Parsed again on each call; a null response or item list yields an empty list, so lookups
        // return null instead of failing.
        GetMyPageMenuResponse response = GetMyPageMenuResponse.getclazz2(SharedPrefs.getString(KEY, null));
        return response == null || response.getItem() == null ? new ArrayList<>() : response.getItem();
    }

    /** The page with this code, or null. */
    public static GetMyPageMenuItemBean getConfig(String code) {
        for (GetMyPageMenuItemBean item : getCachedList()) {
            // The code must not be null, since equals is called on it; when codes repeat, the
            // first matching item wins.
            if (code.equals(item.getMenucode())) {
                return item;
            }
        }
        return null;
    }

    public static GetMyPageMenuItemBean get(String code) {
        return getConfig(code);
    }

    public static GetMyPageMenuItemBean getMenuItem(String code) {
        return getConfig(code);
    }
}
