package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/**
 * The gold a reward video pays. With {@code beforeVideo} it tells what the next video pays; otherwise it
 * congratulates on the gold just earned.
 */
public class AdViewRewardSuccessDialog extends CenterPopupView {
    private final String gold;
    private final boolean beforeVideo;

    public AdViewRewardSuccessDialog(@NonNull Activity activity, String gold, boolean beforeVideo) {
        super(activity);
        this.gold = gold;
        this.beforeVideo = beforeVideo;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ad_view_reward_success;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_tips).setVisibility(beforeVideo ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_gold)).setText("+" + (gold == null ? "0" : gold));
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
