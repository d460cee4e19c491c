package app.module.main.utils.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/**
 * The activity centre's reward popup: the gold the countdown reward gives, and either the note that it can be
 * claimed once the countdown ends ({@code waiting}) or that it was received.
 */
public class Subscribe extends CenterPopupView {
    private final String gold;
    private final boolean waiting;

    public Subscribe(@NonNull Context context, String gold, boolean waiting) {
        super(context);
        this.gold = gold;
        this.waiting = waiting;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_reward;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_reward_gold)).setText("+" + gold);
        ((TextView) findViewById(R.id.tv_reward_tip)).setText(waiting ? R.string.after_countdown_ends : R.string.award_gold);
        findViewById(R.id.tv_reward_ok).setOnClickListener(v -> dismiss());
    }
}
