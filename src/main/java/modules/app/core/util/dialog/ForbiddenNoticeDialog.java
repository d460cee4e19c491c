package modules.app.core.util.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/** The notice that the user is muted: for state "1" the time left (milliseconds), for "2" for good. */
public class ForbiddenNoticeDialog extends CenterPopupView {
    public String state;
    public long remaining;

    public ForbiddenNoticeDialog(@NonNull Activity activity, String state, long remaining) {
        super(activity);
        this.state = state;
        this.remaining = remaining;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sky_notice;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.being_banned);
        ((TextView) findViewById(R.id.tv_content)).setText("1".equals(state)
                ? getContext().getString(R.string.sky_banned_until, String.valueOf((remaining + 59999) / 60000))
                : getContext().getString(R.string.banned_post_comments_violation_of_policy));
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
