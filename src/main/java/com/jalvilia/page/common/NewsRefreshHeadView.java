/*
 * Pull-to-refresh header for SmartRefreshLayout: a logo turns with the pull distance, spins
 * without end while refreshing, and a hint text follows the refresh state. onMoving sets the angle
 * from the drag only while isAnimating is false. onStartAnimator posts startRotation, which sets
 * that flag. onFinish, or a return to offset 0, posts stopRotation, which cancels the spin, resets
 * the logo to 0° and clears the flag.
 */
package com.jalvilia.page.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class NewsRefreshHeadView extends FrameLayout implements RefreshHeader {

    public ImageView logoView;
    public TextView hintView;
    public float rotationAngle = 0f;  // 用来记录当前角度
    public ObjectAnimator rotateAnimator;  // 用来保存动画实例
    public boolean isAnimating = false;  // 标记动画是否正在进行

    public NewsRefreshHeadView(@NonNull Context context) {
        this(context, null);
    }

    public NewsRefreshHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsRefreshHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_news_refresh_head, this);
        hintView = findViewById(R.id.tv_hint);
        logoView = findViewById(R.id.iv_logo);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Posting defers the start of the spin to the view's message queue, so it runs after the
        // current layout callback returns.
        post(this::startRotation);  // 开始旋转
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops through the message queue, like the start; returning 0 asks for no extra delay
        // before the header closes.
        postDelayed(this::stopRotation,0);  // 停止旋转
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // A drag maps percent straight to degrees, e.g. percent 0.5 gives 180°; while the spin
        // animator runs, drag updates are skipped so they don't fight it.
        if (!isAnimating) {  // 如果当前没有在播放动画，则根据滑动百分比设置旋转角度
            if (isDragging) {
                rotationAngle = percent * 360f;
                logoView.setRotation(rotationAngle);
            } else {
                rotationAngle = percent * 360f;
                if (!isAnimating) {
                    logoView.setRotation(rotationAngle);
                }

                // Once the header has slid fully back (offset 0) the logo is reset, which also
                // covers a pull released without a refresh.
                if (offset == 0) {
                    postDelayed(this::stopRotation,0);  // 停止旋转
                }
            }
        }

    }

    /**
     * Each call builds a fresh animator from 0° to 360° over 500 ms that repeats forever, so the
     * logo jumps to 0° whatever the drag angle was; only stopRotation ends it.
     */
    public final void startRotation() {
        rotateAnimator = ObjectAnimator.ofFloat(logoView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(500);  // 动画时长
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.start();
        isAnimating = true;
    }
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // 获取 SmartRefreshLayout 的 Spinner 风格
        return SpinnerStyle.Translate;
    }
    /**
     * Works before any spin has started: a null animator is skipped, and the reset to 0° together
     * with the cleared flag lets onMoving drive the angle again.
     */
    public final void stopRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        logoView.setRotation(0);
        isAnimating = false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None shares the pull text with PullDownToRefresh; any other state leaves the text as it
        // was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                hintView.setText(com.belsavan.easyad.R.string.pull_text);
                break;
            case ReleaseToRefresh:
                hintView.setText(com.belsavan.easyad.R.string.freed_text);
                break;
            case Refreshing:
                hintView.setText(com.belsavan.easyad.R.string.find_text);
                break;
        }
    }
}
