/*
 * Routes text by channel name. Copy puts it on the clipboard and shows a toast, email opens a
 * mailto compose screen, and a mapped channel whose app is installed gets a send intent bound to
 * that package. Any other channel gets the system chooser. Installation is checked through
 * PackageUtil.isPackageInstalled.
 */
package com.jalvilia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.example.mvvm.utils.MainConstant;
import com.pointsculture.finovel.R;

import java.util.HashMap;
import java.util.Map;

/** Shares text to the app a share channel names (MainConstant.FACEBOOK, …), or copies it ("Copy"). */
public final class ShareUtils {
    /**
     * Keys are looked up exactly as given, while COPY and EMAIL are matched ignoring case. Both
     * WeChat channels map to the same package, so they open the same app with the same plain-text
     * intent.
     */
    private static final Map<String, String> PACKAGES = new HashMap<>();

    static {
        PACKAGES.put(MainConstant.FACEBOOK, "com.facebook.katana");
        PACKAGES.put(MainConstant.MESSENGER, "com.facebook.orca");
        PACKAGES.put(MainConstant.TWITTER, "com.twitter.android");
        PACKAGES.put(MainConstant.WHATSAPP, "com.whatsapp");
        PACKAGES.put(MainConstant.WHATSAPP_BUSINESS, "com.whatsapp.w4b");
        PACKAGES.put(MainConstant.Telegram, "org.telegram.messenger");
        PACKAGES.put(MainConstant.Line, "jp.naver.line.android");
        PACKAGES.put(MainConstant.Zalo, "com.zing.zalo");
        PACKAGES.put(MainConstant.WECHAT, "com.tencent.mm");
        PACKAGES.put(MainConstant.WECHATMOMENTS, "com.tencent.mm");
    }

    private ShareUtils() {
    }

    public static void share(Context context, String channel, String content) {
        if (context == null) {
            return;
        }
        // A null channel is not equal to COPY, and HashMap.get(null) returns null, so it ends at
        // the chooser.
        if (MainConstant.COPY.equalsIgnoreCase(channel)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
            ToastUtils.showShort(context, R.string.copy_success);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        String pkg = PACKAGES.get(channel);
        if (MainConstant.EMAIL.equalsIgnoreCase(channel)) {
            // This replaces the send intent entirely, so the mailto intent carries only EXTRA_TEXT
            // and no text/plain type.
            send = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, content);
        } else if (pkg != null && PackageUtil.isPackageInstalled(context, pkg)) {
            send.setPackage(pkg);
        } else {
            // Used both for unmapped channels and for mapped ones whose app is missing. For
            // example, WHATSAPP without com.whatsapp installed falls back to the chooser.
            send = Intent.createChooser(send, context.getString(R.string.share_to));
        }
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no app can handle the intent, the exception is printed and nothing opens.
            context.startActivity(send);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The system share sheet with this title. */
    public static void shareText(Context context, String content, String title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        // This path has no null check and no try, unlike share.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
