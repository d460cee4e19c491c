package app.core.common.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/** The server's full-screen note after a read reward: its text, with the scrolls and length it asks for. */
public class ScrollRewardDialog {
    public void show(Activity activity, String content, String scrollNum, String scrollLength) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_sky_notice);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(scrollNum + " / " + scrollLength);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
