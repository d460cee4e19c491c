/*
 * Makes a nested scroll view move its content down toward the bottom with a linear ObjectAnimator
 * on scrollY, started before the first draw after attach and on matching bus events. A tap toggles
 * the movement through pause and resume. A tap when nothing is left below asks the callback to
 * open the detail. A long press stops the movement and locks it until one second after the finger
 * lifts. dispatchTouchEvent recognises taps and decides whether the parent may intercept drags,
 * using edge state stored by onOverScrolled, while the touch listener times the long press. The
 * view is its own LifecycleOwner, so its bus observers are tied to its attach state.
 */
package com.jalvilia.page.home.home.widget;

import EventTracker.EventBus;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.example.mvvm.tools.LogUtil;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.response.GuessLikeNovelsResp;
import com.belsavan.ad.utils.SPUtils;

public class VerticalScrollView extends NestedScrollView implements LifecycleOwner {
    /**
     * Holds the novel whose id is compared with HOME_SELECT_BOOK messages to decide whether this
     * view should start scrolling.
     */
    private GuessLikeNovelsResp novelBean;

    public void setNovelBean(GuessLikeNovelsResp novelBean) {
        this.novelBean = novelBean;
    }

    /**
     * Passed to requestDisallowInterceptTouchEvent for drags that are not at an edge, so true
     * keeps the parent from taking the drag. stopAutoScroll and a resuming tap set it to true;
     * startAutoScroll and a pausing tap set it to false.
     */
    private boolean interceptLocked=false;

    /**
     * On API 19 and above, pause keeps the animator's position so a later resume continues from
     * there. Below that, cancel is the only option, and a later start replays from the original
     * start value.
     */
    public void pauseAnimator() {
        if (scrollAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                scrollAnimator.pause();
            } else {
                scrollAnimator.cancel();
            }
        }
    }




    ScrollCallback mListener;

    public void setCallBack(ScrollCallback lis) {
        mListener = lis;
    }

    private ObjectAnimator scrollAnimator;
    // Restarts auto scrolling a while after the finger is lifted from a long press
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollLocked = false;
            startAutoScroll();
        }
    };

    private int overScrollY;
    private boolean clampedY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor installs the long-press listener, so a view built with the
        // one-argument constructor never locks scrolling by long press.
        setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    private final int longPressDelay = 200; // 长按时间设置，毫秒
    private Handler handler = new Handler();

    private boolean pressed = false;
    /**
     * Set by a long press and cleared by autoScrollRunnable or by reattaching. While it is set,
     * taps are ignored and lifting the finger schedules the resume.
     */
    private boolean scrollLocked = false;
    private boolean scrolling = false;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);


    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scrolling && canScrollVertically(1)) {
                smoothScrollBy(0, 3);
                handler.postDelayed(scrollRunnable, 16);
            } else {
                stopAutoScroll();
            }
        }
    };

    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // The check on pressed means the lock only happens if no UP or CANCEL arrived within
            // the 200 ms. The vibration fires only on the first lock, not on repeated long presses
            // while already locked.
            if (pressed) {
                pressed = false;
                stopAutoScroll();
                if (!scrollLocked) {
                    vibrate2();
                }
                scrollLocked = true;
            }
        }
    };
    /**
     * Returning false lets the event continue to the scroll view's own touch handling, so dragging
     * still scrolls while the long press is timed.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                handler.postDelayed(longPressRunnable, longPressDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                handler.removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_MOVE:

                recordMove(event.getX(),event.getY());
                break;
        }
        return false;
    }


    private void recordMove(float x, float y) {

    }

    // 触发手机振动
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 300 ms.
        vibrator.vibrate(300);
    }

    /**
     * Pixels left between the current viewport bottom and the last child's bottom plus bottom
     * padding, computed by startAutoScroll.
     */
    private int scrollDistance;

    /**
     * Cancel discards the animator's position, unlike pauseAnimator. The next start must build a
     * new animator, which startAutoScroll does.
     */
    public void stopAutoScroll() {
        scrolling = false;
        interceptLocked=true;
        if (scrollAnimator != null)
            scrollAnimator.cancel();
    }
    /**
     * Reset each time a move crosses the 8 px threshold, so the offset is measured from the last
     * crossing rather than from the first touch.
     */
    int downY;
    int downX;
    private int tapDownY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int y = (int)ev.getY();
        int x = (int)ev.getX();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture for this view at once. The MOVE branch gives it back to the
                // parent only at an edge or when interceptLocked is false.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = (int)ev.getY();
                tapDownY = downY;
                downX = (int)ev.getX();
                // A new touch cancels a pending resume after a long press. Lifting again
                // reschedules it if scrolling is still locked.
                handler.removeCallbacks(autoScrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:

                int offset = y - downY;
                if (offset > 8) {
                    downY = y;
                    if (overScrollY == 0 && clampedY) {  //scrollY == 0 && clampedY表示已经滑动到了顶部，不需要拦截父类的事件；
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.dispatchTouchEvent(ev);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(interceptLocked);
                        return super.dispatchTouchEvent(ev);
                    }
                }else if(offset < -8){
                    downY = y;
                    if (overScrollY > 0 && clampedY) { //已经滑到底部，不需要拦截父类的事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(interceptLocked);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Pointer-up also ends the claim. A second finger lifting can therefore run the
                // tap check with the first finger still down.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (scrollLocked) {
                    handler.postDelayed(autoScrollRunnable, 1000);
                }
                // A tap counts only when no long press locked scrolling and the finger moved under
                // 5 px on both axes. Drags past 8 px reset downY, so the vertical check
                // measures from tapDownY, the first touch.
                if(!scrollLocked && Math.abs(y-tapDownY)<5&&Math.abs(x-downX)<5) {
                    handler.removeCallbacks(autoScrollRunnable);
                    if (canScrollVertically(1)) {
                        // Tapping while moving pauses the animation and releases the parent.
                        // Tapping while paused resumes it, and onClick reports the new state.
                        if (scrolling) {
                            if (scrollAnimator != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    scrollAnimator.pause();
                                } else {
                                    scrollAnimator.cancel();
                                }
                            }
                            scrolling = false;
                            interceptLocked=false;
                        } else {
                            scrolling = true;
                            interceptLocked=true;
                            if (scrollAnimator != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    scrollAnimator.resume();
                                } else {
                                    scrollAnimator.start();
                                }
                            }
                        }
                        if (mListener != null) {
                            mListener.onClick(scrolling);
                        }
                    } else {
                        if (mListener != null) {
                            mListener.openDetail();
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void startAutoScroll() {
        // Cancels any running animator first, so each call replaces the previous animation instead
        // of stacking a second one.
        stopAutoScroll();
        scrolling = true;
        interceptLocked=false;
        // Needs at least one child, because its bottom is read directly.
        View child = getChildAt(getChildCount() - 1);
        scrollDistance = Math.max(0, child.getBottom() + this.getPaddingBottom()-(this.getScrollY() + this.getHeight()));
        LogUtil.INSTANCE.e("bottom: " + scrollDistance+"- scrollY: " +this.getScrollY());
        // Uses integer steps before dividing by the speed. For example, 1900 px gives 1900/30=63,
        // 63/2=31 and 31*1000=31000 ms at speed 1, or 15500 ms at speed 2, so about 60 px per
        // second per unit of speed. Any distance under 60 px truncates to 0 ms.
        int time = (int) (scrollDistance/30 /2*1000/ SPUtils.getFloat("HomeSpeedKey", 1f));
        scrollAnimator = ObjectAnimator.ofInt(this, "scrollY",
                this.getScrollY(), this.getScrollY() + scrollDistance);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.setDuration(time);
        scrollAnimator.start();
        if (mListener != null) {
            mListener.onClick(true);
        }

    }

    long attachTime;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachTime = System.currentTimeMillis();
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        EventBus.get(LiveDataConst.HOME_SELECT_BOOK.name(), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Each guide flag defaults to true, so selection events are ignored until all
                // three guides have been marked as shown.
                if (SPUtils.getBoolean("show_scroll_top_guide", true) || SPUtils.getBoolean("show_scroll_left_guide", true) || SPUtils.getBoolean("show_scroll_long_press_guide", true)) {
                    return;
                }
                if (msg != null && novelBean != null && msg.equals("" + novelBean.getNovelId())) {
                    startAutoScroll();
                }
            }
        });
        // A false GuideState starts scrolling and a true one stops it.
        EventBus.get("GuideState", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                if (!t) {
                    startAutoScroll();
                } else {
                    stopAutoScroll();
                }
            }
        });
        // Clears long-press state left from an earlier attachment and returns to the top before
        // the first-draw start measures the distance.
        handler.removeCallbacks(longPressRunnable);
        handler.removeCallbacks(autoScrollRunnable);
        scrollLocked = false;
        this.scrollTo(0, 0);
        // Runs after layout, so the child's bottom and this view's height are known when
        // scrollDistance is computed.
        OneShotPreDrawListener.add(this, this::startAutoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseAnimator();
        handler.removeCallbacks(scrollRunnable);
        handler.removeCallbacks(longPressRunnable);
        handler.removeCallbacks(autoScrollRunnable);
        // The observers registered on attach use this registry as their owner, and it is set to
        // DESTROYED here.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Records whether the last scroll was clamped at an edge. With clampedY true, 0 means the
        // top and a positive value means the bottom, which is how dispatchTouchEvent reads these
        // fields.
        overScrollY = scrollY;
        this.clampedY = clampedY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View contentView = getChildAt(getChildCount() - 1);
        // The content is at the bottom only when the difference is exactly zero. For example, a
        // child bottom of 2400, a height of 800 and a scrollY of 1600 give 0. The check does not
        // include padding.
        if (contentView.getBottom() - (getHeight() + getScrollY()) == 0) {
            if (mListener != null) {
                mListener.scrollBottom(true);
                // The animator is paused only when a listener is set, because the call sits inside
                // the null check.
                pauseAnimator();
            }
        } else {
            if (mListener != null) {
                mListener.scrollBottom(false);
            }
        }
    }

    /**
     * onClick receives the scrolling state after a tap, and true whenever startAutoScroll runs.
     * scrollBottom reports each scroll change. openDetail fires on a tap when the view cannot
     * scroll further down.
     */
    public interface ScrollCallback {
        void onClick(boolean bool);

        void scrollBottom(boolean isBottom);

        void openDetail();
    }
}
