// Stand-in for XPopup's ScaleAlphaAnimator (com.lxj.xpopup.animator): grows and fades the content in from its centre.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {
    private static final float START_SCALE = .85f;

    public ScaleAlphaAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
        targetView.setScaleX(START_SCALE);
        targetView.setScaleY(START_SCALE);
        targetView.post(() -> {
            targetView.setPivotX(targetView.getMeasuredWidth() / 2f);
            targetView.setPivotY(targetView.getMeasuredHeight() / 2f);
        });
    }

    @Override
    public void animateShow() {
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animationDuration).start();
    }
}
