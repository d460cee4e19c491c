package com.jalvilia.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a text through the app a share target names ("Whatsapp", "Telegram", "Line", …); "Copy" puts it on the
 * clipboard. A target that is not installed, or any other name, falls back to the system's share sheet.
 */
public class ShareUtils {

    public static void share(Activity activity, String originCode, String content) {
        if ("Copy".equals(originCode)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("share", content));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        String target = packageOf(originCode);
        if (target != null) {
            try {
                activity.startActivity(new Intent(send).setPackage(target));
                return;
            } catch (ActivityNotFoundException e) {
                // not installed: the share sheet below
            }
        }
        activity.startActivity(Intent.createChooser(send, null));
    }

    private static String packageOf(String originCode) {
        if (originCode == null) {
            return null;
        }
        switch (originCode) {
            case "Whatsapp":
                return "com.whatsapp";
            case "Telegram":
                return "org.telegram.messenger";
            case "Line":
                return "jp.naver.line.android";
            case "Facebook":
                return "com.facebook.katana";
            case "Messenger":
                return "com.facebook.orca";
            case "Twitter":
                return "com.twitter.android";
            case "Zalo":
                return "com.zing.zalo";
            default:
                return null;
        }
    }
}
