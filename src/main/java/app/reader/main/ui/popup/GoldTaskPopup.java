package app.reader.main.ui.popup;

import android.app.Activity;
import android.content.Context;

import com.app.core.ui.popup.MessagePopup;
import com.pointsculture.finovel.R;
import com.sky.sea.home.TaskContreActivity;

import common.app.core.util.RemoteConfig;

/**
 * Not enough points for a chapter: shows its price and the balance, and confirm opens the activity centre
 * for more (its result, requestCode, makes the reader refresh the balance).
 */
public class GoldTaskPopup extends MessagePopup {
    private final String gold;
    private final String balance;
    private final int requestCode;

    public GoldTaskPopup(Context context, String gold, String balance, int requestCode) {
        super(context);
        this.gold = gold;
        this.balance = balance;
        this.requestCode = requestCode;
    }

    @Override
    protected CharSequence title() {
        return getContext().getString(R.string.needbalance);
    }

    @Override
    protected CharSequence content() {
        return gold + " / " + getContext().getString(R.string.balance) + " " + balance;
    }

    @Override
    protected void onConfirm() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(TaskContreActivity.buildIntentWithType(getContext(),
                    RemoteConfig.getConfig("app_h5_activity_center").getLinkurl(), "app_h5_activity_center"), requestCode);
        }
    }
}
