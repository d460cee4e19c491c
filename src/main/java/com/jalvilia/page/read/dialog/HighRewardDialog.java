/*
 * Centred popup with three tappable views. Close and continue-reading only dismiss it. The reward
 * view opens, in H5Activity, the page whose link is stored under a menu link key, then dismisses.
 */
package com.jalvilia.page.read.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.util.MyPageMenuUtil;
import com.pointsculture.finovel.R;

public class HighRewardDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * Kept to start H5Activity when the reward view is tapped.
     */
    public Context context;
    public ImageView closeView;
    public TextView continueReadingView;
    public TextView rewardView;

    public HighRewardDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_high_reward;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.iv_close);
        continueReadingView = findViewById(R.id.tv_continue_reading);
        rewardView = findViewById(R.id.tv_reading_reward);

        closeView.setOnClickListener(this);
        continueReadingView.setOnClickListener(this);
        rewardView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch returns, so a click on any other id does nothing.
        if (id == R.id.iv_close || id == R.id.tv_continue_reading) {
            dismiss();
            return;
        }

        if (id == R.id.tv_reading_reward) {
            context.startActivity(H5Activity.Companion.getIntent(context, MyPageMenuUtil.getMenuLink("app_h5_error_Instructions_page")));
            dismiss();
            return;
        }
    }
}
