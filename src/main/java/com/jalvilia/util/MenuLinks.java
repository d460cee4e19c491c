package com.jalvilia.util;

import com.jalvilia.net.response.GetMyPageMenuItemBean;

/** The H5 links by menu code, under the names the task centre uses (see MyPageMenuUtil). */
public final class MenuLinks {
    private MenuLinks() {
    }

    /** The link of this menu code, or null when the server named none. */
    public static String getValue(String menuCode) {
        GetMyPageMenuItemBean item = MyPageMenuUtil.findMenuItem(menuCode);
        return item == null ? null : item.linkurl;
    }

    public static String getString(String menuCode) {
        return MyPageMenuUtil.getMenuLink(menuCode);
    }
}
