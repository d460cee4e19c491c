package core.main.app.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.pointsculture.finovel.R;
import com.sky.sea.net.DialogType;

import org.greenrobot.eventbus.EventBus;

import common.app.core.MessageType;

/**
 * Asks before a history is cleared; on yes it posts the clear event of what it deletes (the article history or the
 * topic history), which the history list then sends to the server.
 */
public class DeleteConfirmDialog {

    public void show(Activity activity, final DialogType type) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.are_you_sure_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> EventBus.getDefault().post(
                        type == DialogType.TOPIC ? MessageType.TOPICS_DELETETODO : MessageType.MESSAGEHISTORYDELETETODO))
                .show();
    }
}
