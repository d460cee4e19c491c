package app.core.common.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/**
 * The first read reward's explanation: the gold the ring gives, how many times a day, and the gold a tap on an article
 * brings.
 */
public class RewardDialog {
    public void show(Activity activity, String rewardGold, String times, String clickGold) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_sky_notice);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("+" + rewardGold);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(activity.getString(R.string.read_only)
                + (times == null ? "" : " (" + times + ")") + (clickGold == null ? "" : "\n" + clickGold));
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
