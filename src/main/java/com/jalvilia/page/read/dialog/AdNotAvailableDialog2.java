/*
 * Centred notice whose only control, the OK text, dismisses it. It scales and fades in from the
 * centre. Like the other dialogs, show returns null without displaying when the host activity is
 * missing, destroyed or finishing.
 */
package com.jalvilia.page.read.dialog;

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

public class AdNotAvailableDialog2 extends CenterPopupView {

    public Activity activity;

    public AdNotAvailableDialog2(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ad_not_available_novel_layout;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_ok);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // 100 is the animation duration in milliseconds passed to the scale-and-fade animator.
        return new ScaleAlphaAnimator(getPopupContentView(),  100, PopupAnimation.ScaleAlphaFromCenter);
    }


    @Override
    public BasePopupView show() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() ? null : super.show();
    }
}
