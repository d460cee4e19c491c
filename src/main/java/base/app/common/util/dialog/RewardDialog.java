/*
 * A dialog that shows a granted gold amount with a plus sign and closes on its close button; the
 * caller builds it once and then calls show(gold).
 */
package base.app.common.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/**
 * The gold the server granted (for updating the app): "+gold" with a close button.
 */
public class RewardDialog extends Dialog {

    public RewardDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_reward_gold);
        // Close only dismisses the dialog; nothing else runs on that tap.
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The text is set before show(), so the dialog opens with the amount in place, e.g. "12" reads
     * "+12".
     */
    public void show(String gold) {
        ((TextView) findViewById(R.id.tv_gold)).setText("+" + gold);
        show();
    }
}
