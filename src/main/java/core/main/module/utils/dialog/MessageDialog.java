/*
 * Shows a confirmation before all messages are cleared. It sends no request itself; confirming
 * only posts the event on the default EventBus.
 */
package core.main.module.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pointsculture.finovel.R;

import org.greenrobot.eventbus.EventBus;

import common.app.core.MessageType;

/** Asks before clearing every message; confirming posts {@link MessageType#MESSAGEALLDELETE}. */
public class MessageDialog {
    public void show(Activity activity) {
        // The negative button has a null listener, so cancel just closes the dialog and the event
        // goes out only on confirm.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.clear_all_messages)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only subscribers registered on the default bus when confirm is pressed
                        // receive it.
                        EventBus.getDefault().post(MessageType.MESSAGEALLDELETE);
                    }
                })
                .show();
    }
}
