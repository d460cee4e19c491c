package com.reader.core.util;

import android.app.Activity;

import com.app.core.ui.popup.SharePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/** Opens the book's share popup (its share text goes to the system's share sheet). */
public class NovelNavigator {
    public static void shareNovel(Activity activity, String novelId) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        BasePopupView popup = new SharePopup(activity, novelId, "", "read");
        builder.asCustom(popup);
        popup.show();
    }
}
