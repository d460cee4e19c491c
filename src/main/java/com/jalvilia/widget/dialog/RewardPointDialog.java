/*
 * Shows a centred notice whose text is Reward_x_points filled with the points string given at
 * construction. OK only closes it.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/** Tells the reader how many points a rating earned; OK closes it. */
public class RewardPointDialog extends CenterPopupView {
    private final String points;

    public RewardPointDialog(@NonNull Activity activity, String points) {
        super(activity);
        this.points = points;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reward_point;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tv_content);
        // The string is passed in unchanged, so the caller decides its form; "5" fills the
        // placeholder as 5.
        content.setText(getContext().getString(R.string.Reward_x_points, points));
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
