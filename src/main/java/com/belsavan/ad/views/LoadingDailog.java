/*
 * Shows a single non-cancelable dialog built in code: a ProgressBar beside a message. The dialog
 * is held in one static field, so dismiss can close it from anywhere.
 */
package com.belsavan.ad.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One modal loading dialog at a time: a spinner and a message. show replaces any dialog still open.
 */
public class LoadingDailog {
    private static Dialog dialog;

    public static void show(Context context, int messageRes) {
        show(context, context.getString(messageRes));
    }

    public static void show(Context context, String message) {
        // Closing the previous dialog first keeps at most one open, and the latest show replaces
        // it.
        dismiss();
        // No dialog is created for a finishing activity, and by now the earlier one has already
        // been closed.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels, truncated. For example, a density of 2.0 gives 32px of padding
        // on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        content.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
