package com.jalvilia.util;

import com.example.mvvm.mmkv.MMKVUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvilia.net.response.GetMyPageMenuItemBean;

import java.util.List;

import json.JsonSerializer;

/**
 * The H5 page links the server names by menu code (getWapPageMenu), as the app saved them under
 * "GetWapPageMenuRequest".
 */
public final class MyPageMenuUtil {
    private MyPageMenuUtil() {
    }

    /** The saved entry of this menu code, or null. */
    public static GetMyPageMenuItemBean findMenuItem(String menuCode) {
        String json = MMKVUtils.INSTANCE.getString("GetWapPageMenuRequest", "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            List<GetMyPageMenuItemBean> menu = new JsonSerializer().fromJsonType(json,
                    new TypeToken<List<GetMyPageMenuItemBean>>() {
                    }.getType());
            for (GetMyPageMenuItemBean item : menu) {
                if (menuCode.equals(item.menucode)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The link of this menu code, or "". */
    public static String getMenuLink(String menuCode) {
        GetMyPageMenuItemBean item = findMenuItem(menuCode);
        return item == null || item.linkurl == null ? "" : item.linkurl;
    }

    public static String getWapPageMenuLinkUrl(String menuCode) {
        return getMenuLink(menuCode);
    }
}
