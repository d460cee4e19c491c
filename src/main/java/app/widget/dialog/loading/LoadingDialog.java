/*
 * Keeps at most one spinner dialog in a static field. Every show that reaches the three-argument
 * form first closes the previous dialog, then opens a new ProgressDialog only over a live
 * Activity. The dismiss variants all close the dialog and clear the field. The int overload
 * resolves a string resource first; showMessage is a separate short toast that does not touch the
 * dialog.
 */
package app.widget.dialog.loading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The older front end's one loading dialog: a spinner with a message over the current screen until dismissed.
 */
public class LoadingDialog {
    /**
     * Shared by every caller, so a new show replaces whatever dialog another screen opened.
     */
    private static ProgressDialog dialog;

    public static void show(Context context, int messageId) {
        if (context != null) {
            show(context, context.getString(messageId), true);
        }
    }

    public static void show(Context context, String message) {
        show(context, message, true);
    }

    public static void show(Context context, String message, boolean cancelable) {
        // Closing the old dialog first keeps the field pointing at the only open one, even when
        // this show returns early below.
        dismiss();
        // ProgressDialog needs an Activity window. An application context, a null context or a
        // finishing Activity gets no dialog.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void showLoading(Context context, int messageId) {
        show(context, messageId);
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the screen under it is already gone
            }
            // Cleared even when dismiss threw, so a later dismiss does not touch the dead dialog
            // again.
            dialog = null;
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void showMessage(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
