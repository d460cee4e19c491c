/*
 * Tells the user they are now free of ads, with the reward number formatted into the
 * now_free_of_ad string, and closes on OK. It appears with a scale-and-fade animation from the
 * center, and show() returns null without showing while the activity is missing, finishing or
 * destroyed.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public class FreeADSuccessDialog extends CenterPopupView {

    public Activity activity;
    public String rewardText;

    public FreeADSuccessDialog(@NonNull Activity context, int rewardNum) {
        super(context);
        this.activity=context;
        // Turned into text once, e.g. 3 becomes "3", and later passed as the format argument.
        rewardText=rewardNum+"";
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_free_ad_success_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_ok=findViewById(R.id.tv_ok);
        TextView tv_reward_gold=findViewById(R.id.tv_reward_gold);
        tv_reward_gold.setText(activity.getString(com.belsavan.easyad.R.string.now_free_of_ad,rewardText));
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // 100 is the animation duration in milliseconds passed to the library's scale-alpha
        // animator.
        return new ScaleAlphaAnimator(getPopupContentView(),100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public BasePopupView show() {
        // Checked in this order so a null activity is caught before its state is queried.
        if(activity==null||activity.isDestroyed()||activity.isFinishing()){
            return null;
        }
        return super.show();
    }
}
