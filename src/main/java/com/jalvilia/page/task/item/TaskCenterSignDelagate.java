/*
 * Renders the task-center sign-in card. It pulses the sign-in button while today's check-in is
 * still open and fills a horizontal list with one entry per day of rewards. Sign-in data comes as
 * a sticky event on the TaskCenterSignIn channel; the first convert subscribes, and later binds
 * redraw from the cached response. Tapping the button starts a countdown that waits for a rewarded
 * ad, plays it, and on reward sends the sign-in request, whose result is posted on the
 * TaskCenterClickSignInSuccess channel. The host lifecycle drives cleanup of the animators, the
 * timer and the loading dialog.
 */
package com.jalvilia.page.task.item;

import adapter.ItemDelegate;
import signinday.SignInDayDelegate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.example.mvvm.base.BaseFragment;
import com.example.mvvm.utils.MainConstant;
import com.jalvilia.adapter.BaseRecyclerAdapter;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.SignInListResponse;
import com.jalvilia.net.response.SignInSuccessfullyResponse;
import com.jalvilia.page.task.TaskCenterItem;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.ToastUtils;
import com.pointsculture.finovel.R;
import com.belsavan.ad.reward.RewardAdUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Item delegate for task-center rows of type 1, also registered as a lifecycle observer of the
 * host so it can stop its animation and ad timer.
 */
public class TaskCenterSignDelagate implements ItemDelegate<TaskCenterItem>, LifecycleEventObserver {

    /**
     * The animators are built lazily on the first convert, reused on every later bind, and set to
     * null on destroy so the next bind rebuilds them.
     */
    private ObjectAnimator objectAnimatorX;
    private ObjectAnimator objectAnimatorY;
    private AnimatorSet set;
    /**
     * Latest response from the event channel; it stays null until the first event arrives, and
     * taps are ignored until then.
     */
    private SignInListResponse signInListResponse;
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private BaseFragment fragment;
    /**
     * The inner day adapter holds this same list instance, so bindSignInData clears and refills it
     * in place.
     */
    public List<String> signInList = new ArrayList<>();
    BaseRecyclerAdapter adapter;
    /**
     * Ensures the sticky observer is added once per delegate, since every convert would otherwise
     * stack another subscription on the same lifecycle owner.
     */
    private boolean signInObserved;
    /**
     * Views and delegate from the most recent convert; the observer lambda reads these fields, so
     * later events update the current holder, not the first one.
     */
    private TextView boundMyGold;
    private TextView boundCheckGold;
    private TextView boundCheckDay;
    private ImageView boundAd;
    private AppCompatTextView boundCheck;
    private RelativeLayout boundSignBtn;
    private SignInDayDelegate boundDelegate;

    /**
     * Adds itself as an observer right away, so onStateChanged receives every later lifecycle
     * event of the owner.
     */
    public TaskCenterSignDelagate(Activity activity, LifecycleOwner lifecycleOwner, BaseFragment fragment) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_taskcenter_signin_layout2;
    }

    @Override
    public boolean isForViewType(TaskCenterItem item, int position) {
        return item.taskItemType == 1;
    }

    @Override
    public void convert(ViewHolder holder, TaskCenterItem taskCenterItem, int position) {
        RelativeLayout rl_my_gold = holder.getView(R.id.ll_my_gold);
        RelativeLayout rl_sign_btn = holder.getView(R.id.rl_btn);
        TextView tv_my_gold = holder.getView(R.id.tv_my_gold);
        ImageView iv_ad = holder.getView(R.id.iv_ad);
        TextView tv_check_gold = holder.getView(R.id.tv_check_gold);
        TextView tv_check_day = holder.getView(R.id.tv_check_day);
        RecyclerView rv_check_list = holder.getView(R.id.rv_check_list);
        AppCompatTextView tv_check = holder.getView(R.id.tv_check);
        if (objectAnimatorX == null) {
            // Targets the button of the holder passed to the first convert; later binds reuse this
            // animator as it is.
            objectAnimatorX = ObjectAnimator.ofFloat(rl_sign_btn, View.SCALE_X, 1F, 0.9F);//X轴的缩放
            objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
        }
        if (objectAnimatorY == null) {
            objectAnimatorY = ObjectAnimator.ofFloat(rl_sign_btn, View.SCALE_Y, 1F, 0.9F);//Y轴的缩放
            objectAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (set == null) {
            // Runs both scales together for 750 ms; with infinite REVERSE repeats, the button
            // shrinks to 90% and back in a loop.
            set = new AnimatorSet();//组合动画
            set.setDuration(750);//动画时间
            set.play(objectAnimatorX)
                    .with(objectAnimatorY);//两个动画同时开始
        }
        rl_my_gold.setOnClickListener(v -> {
            onMyGoldClicked(v);
        });
        rl_sign_btn.setOnClickListener(v -> {
            onSignInClicked(v);
        });
        rv_check_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // A fresh adapter and day delegate are built on every bind; the delegate receives the
        // cached response, which is null before the first event.
        adapter = new BaseRecyclerAdapter(activity, signInList);
        SignInDayDelegate delegate = new SignInDayDelegate(activity, signInList, signInListResponse);
        adapter.addItemDelegate(delegate);
        rv_check_list.setAdapter(adapter);
        boundMyGold = tv_my_gold;
        boundCheckGold = tv_check_gold;
        boundCheckDay = tv_check_day;
        boundAd = iv_ad;
        boundCheck = tv_check;
        boundSignBtn = rl_sign_btn;
        boundDelegate = delegate;
        // On the first bind, observeSticky replays the last posted value at once, so the card
        // fills without waiting; later binds call bindSignInData directly with the cached
        // response.
        if (!signInObserved) {
            signInObserved = true;
            EventTracker.EventBus.with(LiveDataConst.TaskCenterSignIn.name())
                    .observeSticky(lifecycleOwner, param -> {
                        bindSignInData(boundMyGold, boundCheckGold, boundCheckDay, boundAd, boundCheck, boundSignBtn, boundDelegate, param);
                    });
        } else {
            bindSignInData(tv_my_gold, tv_check_gold, tv_check_day, iv_ad, tv_check, rl_sign_btn, delegate, signInListResponse);
        }
    }

    private void bindSignInData(TextView tv_my_gold, TextView tv_check_gold, TextView tv_check_day, ImageView iv_ad, AppCompatTextView tv_check, RelativeLayout rl_sign_btn, SignInDayDelegate delegate, Object param) {
        // Null values and payloads of any other type leave the views unchanged.
        if (null == param) return;
        if (param instanceof SignInListResponse) {
            signInListResponse = (SignInListResponse) param;
            tv_my_gold.setText(signInListResponse.balanceGold);
            // Sums every list entry that parses as a long and skips the rest; for ["10","20","x"]
            // the total is 30.
            long continuousCumulateReward = 0;
            if (signInListResponse.signInList != null && signInListResponse.signInList.size() > 0) {
                for (String s : signInListResponse.signInList) {
                    try {
                        Long aLong = Long.parseLong(s);
                        continuousCumulateReward += aLong;
                    } catch (Exception e) {
                    }
                }
            }
            // Both numbers are wrapped in bold orange HTML before they are put into the localized
            // strings.
            String v = "<strong><font color='#FCA600' >" + continuousCumulateReward + "</font></strong>";
            String d = "<strong><font color='#FCA600' >" + signInListResponse.continuousCumulateDays + "</font></strong>";
            tv_check_gold.setText(Html.fromHtml(activity.getString(R.string.continuous_sign_coins, v)));
            tv_check_day.setText(Html.fromHtml(activity.getString(R.string.checked_in_days, d)));
            // signInToday 0 means not signed in today: the button pulses, the ad icon shows, and
            // the label sits to its right. Any other value stops the pulse, hides the icon,
            // centers the label and uses the gray background.
            if (signInListResponse.signInToday == 0) {
                if (null != set) set.start();
                iv_ad.setVisibility(View.VISIBLE);
                // The cast requires tv_check to sit inside a RelativeLayout; the rule swap must
                // happen in both branches because the holder's params persist between binds.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_check.getLayoutParams();
                params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_ad);
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                tv_check.setLayoutParams(params);
                tv_check.setText(activity.getString(R.string.coins_for_today_sign_in));
                rl_sign_btn.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_taskcenter_check));
            } else {
                if (null != set) set.cancel();
                iv_ad.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_check.getLayoutParams();
                params.removeRule(RelativeLayout.RIGHT_OF);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv_check.setLayoutParams(params);
                tv_check.setText(activity.getString(R.string.get_coins_free_tomorrow, signInListResponse.tomorrowReward));
                rl_sign_btn.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_taskcenter_check_gary));
            }
            // If the response has no list, signInList stays empty and neither the day delegate nor
            // the adapter is updated.
            signInList.clear();
            if (signInListResponse.signInList != null && signInListResponse.signInList.size() > 0) {
                signInList.addAll(signInListResponse.signInList);
                delegate.setSignInResponse(signInListResponse);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Order of guards: data loaded, not yet signed today, not a repeated fast tap, then logged in.
     * Only after all four does the ad flow start.
     */
    private void onSignInClicked(View v) {
        if (signInListResponse == null) return;
        if (signInListResponse.signInToday == 1) return;
        if (ClickThrottleUtils.isFastClick(v.getId())) return;
        if (!LoginUtil.INSTANCE.isLogin(activity)) return;
        startSignInAdTimer();
    }

    /**
     * The loading dialog stays up until onSignInSuccess hides it.
     */
    private void requestSignIn() {
        fragment.showLoading();
        JavaToKotlinNet.INSTANCE.signIn(this::onSignInSuccess);
    }

    /**
     * The dialog is hidden even for a null response; only a non-null result is broadcast to
     * listeners.
     */
    private void onSignInSuccess(SignInSuccessfullyResponse response) {
        fragment.dismissLoading();
        if (response == null) return;
        EventTracker.EventBus.with(LiveDataConst.TaskCenterClickSignInSuccess.name())
                .post(response);
    }

    /**
     * Posts null just as a signal; listeners react to the event itself, not to a payload.
     */
    private void onMyGoldClicked(View v) {
        if (ClickThrottleUtils.isFastClick(v.getId())) return;
        if (!LoginUtil.INSTANCE.isLogin(activity)) return;
        EventTracker.EventBus.with(LiveDataConst.TaskCenterClickMyGold.name())
                .post(null);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // At DESTROYED, the animators are cancelled and dropped so no animation keeps running on
        // detached views; the timer and dialog are stopped as well.
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            if (objectAnimatorX != null)
                objectAnimatorX.cancel();
            objectAnimatorX = null;
            if (objectAnimatorY != null)
                objectAnimatorY.cancel();
            objectAnimatorY = null;
            if (set != null)
                set.cancel();
            set = null;
            if (loadingTimer != null) loadingTimer.cancel();
            if (null != fragment) fragment.dismissLoading();
        }
        // CREATED is the target state of both ON_CREATE and ON_STOP, so leaving the screen also
        // cancels a pending ad wait and hides its dialog.
        if (event.getTargetState() == Lifecycle.State.CREATED) {
            if (loadingTimer != null) loadingTimer.cancel();
            if (null != fragment) fragment.dismissLoading();
        }
    }

    //广告播放
    private CountDownTimer loadingTimer;

    private void startSignInAdTimer() {
        // Starts an ad load if none is ready for the check-in placement, so the countdown has
        // something to wait for.
        if (!RewardAdUtil.getInstance().isRewardAdReady("active_check_in")) {
            RewardAdUtil.getInstance().loadRewardAd();
        }
        // An existing timer is cancelled and then restarted below from the full AD_LOADING_TIME,
        // not recreated.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        if (loadingTimer == null) {
            // Ticks once per second for MainConstant.AD_LOADING_TIME milliseconds.
            loadingTimer = new CountDownTimer(MainConstant.AD_LOADING_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Polls on each tick; the first tick that finds an ad ready hides the dialog,
                    // stops the countdown and plays the ad.
                    boolean ready = RewardAdUtil.getInstance().isRewardAdReady("active_check_in");
                    //isAdReady
                    if (ready) {
                        fragment.dismissLoading();
                        cancel();
                        RewardAdUtil.getInstance().playRewardAd("active_check_in", this::onRewardGrantedFromTick);
                    }
                }

                // The reward callback is what sends the sign-in request; closing the ad without a
                // reward never signs in.
                private void onRewardGrantedFromTick(boolean isClicked, String adUnitId, String currencyType, String adNetworkTAG, String networkstatus, String placement, MaxAd maxAd, MaxReward reward) {
                    requestSignIn();
                }

                @Override
                public void onFinish() {
                    // The last chance when time runs out: play a ready ad, or tell the user no
                    // video is available.
                    fragment.dismissLoading();
                    boolean ready = RewardAdUtil.getInstance().isRewardAdReady("active_check_in");
                    if (ready) {
                        cancel();
                        RewardAdUtil.getInstance().playRewardAd("active_check_in",
                                this::onRewardGranted);
                    } else {
                        ToastUtils.show(activity, R.string.insufficient_video_resources);
                    }
                }

                private void onRewardGranted(boolean isClicked, String adUnitId, String currencyType, String adNetworkTAG, String networkstatus, String placement, MaxAd maxAd, MaxReward reward) {
                    requestSignIn();
                }
            };
        }
        // The cancelable dialog is shown before the countdown starts; the tick, onFinish or the
        // lifecycle handler hides it.
        fragment.showLoadingCancel();
        loadingTimer.start();
    }
}
