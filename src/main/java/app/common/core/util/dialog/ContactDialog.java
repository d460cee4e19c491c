/*
 * Builds and shows an alert that lists the given contact accounts, one per line, with a confirm
 * button that only closes it.
 */
package app.common.core.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.pointsculture.finovel.R;

/** The login screen's contact box: the WhatsApp and Line accounts the server's config names. */
public class ContactDialog {

    public AlertDialog showContactDialog(Activity activity, String whatsApp, String line) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(whatsApp)) {
            text.append("WhatsApp: ").append(whatsApp);
        }
        if (!TextUtils.isEmpty(line)) {
            // The newline is added only when a WhatsApp line came first, so a Line-only message
            // has no blank first line. If both values are empty, the message is empty.
            text.append(text.length() > 0 ? "\n" : "").append("Line: ").append(line);
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.contact_us)
                .setMessage(text)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
