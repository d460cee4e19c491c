/*
 * Hosts the task center fragment and a title-bar button that plays rewarded videos in rounds.
 * onResume fetches the app task state and posts it on the LiveDataBus, and onAppStateChanged uses
 * it to show or hide the button and its gold label. A click that passes the login, readiness and
 * cooldown checks resets the round, fetches the comma-separated gold list (or loads an ad) and
 * plays a video. Each video end goes through onRewardEnded, which adds gold, then offers the next
 * video or ends the round with a toast of the total.
 */
package com.jalvilia.page.task.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mvvm.base.BaseActivity;
import com.example.mvvm.utils.NetworkStateUtil;
import com.jalvilia.App;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.GetAppTaskStateResponse;
import com.jalvilia.page.task.TaskCenterFragment;
import com.jalvilia.page.task.dialog.RewardAdContinueDialog;
import com.jalvilia.page.task.net.GetIncentiveGoldResp;
import com.jalvilia.page.task.net.RrwardAdContinueBack;
import com.jalvilia.welnera.databinding.ActivityTaskBinding;
import com.jalvilia.util.CountDownTimerHelper;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.RandomUtil;
import com.jalvilia.util.TitleBarViewHolder;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.widget.dialog.AdNotAvailableDialog;
import com.jalvilia.widget.dialog.AdViewRewardSuccessDialog;
import com.pointsculture.finovel.R;
import com.belsavan.ad.ADUtil;
import com.belsavan.ad.AdListPositionResponse;
import com.belsavan.ad.reward.RewardADConstant;
import com.belsavan.ad.reward.RewardAdUtil;

import java.util.ArrayList;
import java.util.Arrays;

import livebus.LiveDataBus;
import com.lxj.xpopup.XPopup;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    /**
     * Passed to every playRewardAd call so each video end reaches onRewardEnded; set in onCreate
     * and cleared in onDestroy.
     */
    public RewardAdUtil.RewardInterface rewardInterface;
    /**
     * Latest state taken from the bus; while it is null onRewardClick does nothing past the login
     * check.
     */
    public GetAppTaskStateResponse appTaskState;

    /**
     * True only when the adcolony flag is "1" and isViewTime is not "1"; it gates both the button
     * visibility and the click path.
     */
    public boolean rewardReady = false;

    /**
     * Wall-clock millis of the last rewarded video; it starts at zero, so the first click always
     * passes the ttlSecond cooldown.
     */
    public long lastRewardTime;

    /**
     * 已领取的金币
     */
    public int earnedCoins;

    /**
     * Cap on videos per round, drawn between nummin and nummax in resetRewardState and lowered to
     * the gold list size in showIncentiveGolds; while it is zero a round ends after its first
     * video.
     */
    public int maxIncentiveCount;

    public TitleBarViewHolder titleBinding;

    public CountDownTimerHelper countDownTimer;
    /**
     * Must be found in onCreate before initTitle, which attaches the click listener to it.
     */
    public RelativeLayout titleCountDownContainer;
    public TextView countDownText;


    /**
     * 激励视频金币数据
     */
    public ArrayList<String> incentiveGolds = new ArrayList<>();
    /**
     * Any callbacks still queued on it are dropped in onDestroy.
     */
    public Handler uiHandler = new Handler();

    /**
     * Launches without a position extra, so the fragment gets position 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as start but leaves launching to the caller.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_task;
    }

    /**
     * Appends every comma-separated entry without trimming (entries are trimmed where they are
     * used) and lowers the cap to the list length, e.g. "10,20,30" with a cap of 5 gives three
     * entries and a cap of 3. The list is only cleared in resetRewardState, which onRewardClick
     * calls before fetching.
     */
    private void showIncentiveGolds(GetIncentiveGoldResp incentiveGoldResp) {
        if (incentiveGoldResp == null) {
            return;
        }
        if (!TextUtils.isEmpty(incentiveGoldResp.incentiveGolds)) {
            String[] goldsArray = incentiveGoldResp.incentiveGolds.split(",");
            if (goldsArray != null && goldsArray.length > 0) {
                incentiveGolds.addAll(Arrays.asList(goldsArray));
                if (maxIncentiveCount > incentiveGolds.size()) {
                  maxIncentiveCount = incentiveGolds.size();
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Ignores updates once the activity is finishing or destroyed, and ignores data of any other
     * type.
     */
    private void onAppStateChanged(Object data) {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (data instanceof GetAppTaskStateResponse) {
            appTaskState = (GetAppTaskStateResponse) data;
            // E.g. flag "1" with isViewTime "0" makes it ready; isViewTime "1" hides the button
            // whatever the flag is.
            rewardReady = "1".equals(appTaskState.getAdcolonyFlag()) && !"1".equals(appTaskState.isViewTime());
            titleCountDownContainer.setVisibility(rewardReady ? View.VISIBLE : View.GONE);
            countDownText.setText("+" + appTaskState.getAdcolonyGold());
        }
    }

    /**
     * A video watched to its reward pays the next incentive gold; the round ends when none is left or none was paid,
     * else the user is asked whether to watch the next one.
     */
    private void onRewardEnded(boolean rewarded) {
        if (rewarded) {
            // Restarts the cooldown that onRewardClick checks against ttlSecond.
            lastRewardTime = System.currentTimeMillis();
            // This class only resets the shared rewardADShowCount to zero; here it is read as the
            // number of videos shown so far in the round.
            int played = RewardADConstant.rewardADShowCount;
            // Skips the payout when the count is zero or runs past the list, e.g. when the gold
            // fetch has not returned yet. With a count of 2 and a list of "10", "20", "30", it
            // adds 20.
            if (played > 0 && played <= incentiveGolds.size()) {
                earnedCoins += Integer.parseInt(incentiveGolds.get(played - 1).trim());
            }
        }
        // E.g. with a cap of 3, the third rewarded video ends the round, and resetRewardState
        // shows the total.
        if (!rewarded || RewardADConstant.rewardADShowCount >= maxIncentiveCount) {
            resetRewardState();
        } else {
            // The shown-count doubles as the zero-based index of the next video's gold.
            int next = RewardADConstant.rewardADShowCount;
            RewardAdContinueDialog dialog = new RewardAdContinueDialog(this);
            // Both dialog texts show the next video's gold, or an empty string when the list is
            // shorter.
            dialog.rewardText = dialog.doItText = next < incentiveGolds.size() ? incentiveGolds.get(next).trim() : "";
            dialog.callback = new RrwardAdContinueBack() {
                @Override
                public void openAD() {
                    // Plays with the same rewardInterface, so the next video's end comes back to
                    // onRewardEnded and continues the round.
                    RewardAdUtil.getInstance().playRewardAd("active_top_reward", rewardInterface, true);
                }

                @Override
                public void exit() {
                    resetRewardState();
                }
            };
            new XPopup.Builder(this).asCustom(dialog).show();
        }
    }

    /**
     * Shows the not-available dialog only while the activity is still alive.
     */
    private void onNoAdChanged(Object data) {
        if(!isFinishing() && !isDestroyed())
            new XPopup.Builder(this)
                .asCustom(new AdNotAvailableDialog(this))
                .show();
    }

    private void onRewardClick(View view) {

        // The analytics event is logged before the login check, so it fires on every tap.
        App.fireBaseInstance.logEvent("Action", App.Companion.getAnalyticsBundle("analy_todo"));
                // The click stops here when the user is not logged in.
                if(!LoginUtil.INSTANCE.isLogin(TaskActivity.this))
                    return;
                // When not ready, the user sees the reward dialog with the state's gold if a state
                // has arrived, and nothing at all if none has.
                if (!TaskActivity.this.rewardReady || TaskActivity.this.appTaskState == null) {
                    if (appTaskState != null)
                    new XPopup.Builder(TaskActivity.this)
                            .asCustom(new AdViewRewardSuccessDialog(TaskActivity.this,
                                    appTaskState.getAdcolonyGold(), true))
                            .show();
                    return;
                }

                // ttlSecond is widened to long before multiplying, so large values do not overflow
                // int; e.g. ttlSecond 300 needs 300000 ms since lastRewardTime.
                if (System.currentTimeMillis() - TaskActivity.this.lastRewardTime > ((long)TaskActivity.this.appTaskState.ttlSecond) * 1000) {
                    // When this ad position is switched off, the click ends silently.
                    if (ADUtil.isShowAdViewByCode("active_top_reward")) {
                        // Clears the previous round and draws a new cap before any video of this
                        // round plays.
                        resetRewardState();
                        // Fetches the gold list only when an ad is already loaded, otherwise
                        // requests a load; the play call below runs in both cases.
                        if (RewardAdUtil.getInstance().isRewardAdReady()) {
                            fetchIncentiveGold();
                        } else {
                            RewardAdUtil.getInstance().loadRewardAd();
                        }
                        RewardAdUtil.getInstance().playRewardAd("active_top_reward", rewardInterface, true);
                    }
                    return;
                }
                // Shown while the cooldown has not yet run out.
                new XPopup.Builder(TaskActivity.this)
                        .asCustom(new AdNotAvailableDialog(TaskActivity.this))
                        .show();

    }

    /**
     * The position extra is read in onCreate with 0 as default and handed to TaskCenterFragment.
     */
    public static void startWithPosition(Context context,int position) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    /**
     * Shows the round total only when it is positive, then clears the gold list and the shared
     * static counters and draws a new cap.
     */
    public final void resetRewardState() {
        if (earnedCoins > 0) {
            ToastUtils.showToast(this, getString(R.string.claimed_coins, earnedCoins + ""));
        }
        incentiveGolds.clear();
        RewardADConstant.rewardADShowCount = 0;
        RewardADConstant.rewardADShowGold = 0;
        earnedCoins = 0;
        // Without position info, maxIncentiveCount keeps its previous value.
        AdListPositionResponse advAdviewInfo = ADUtil.getAdListPositionResponse("active_top_reward");
        if (advAdviewInfo == null) {
            return;
        }
        // A missing or non-numeric bound leaves the cap unchanged; parse errors are swallowed.
        try {
            String numMinStr = advAdviewInfo.getNummin();
            String numMaxStr = advAdviewInfo.getNummax();
            if (!TextUtils.isEmpty(numMinStr) && !TextUtils.isEmpty(numMaxStr)) {
                maxIncentiveCount = RandomUtil.randomInt(Integer.valueOf(numMinStr), Integer.valueOf(numMaxStr));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs titleCountDownContainer set first. The button starts hidden until onAppStateChanged
     * finds the reward ready.
     */
    public final void initTitle() {
        titleBinding = new TitleBarViewHolder(this);
        titleBinding.backButton.setOnClickListener(view -> {
            onBackClick(view);
        });
        titleCountDownContainer.setOnClickListener(view -> {
            onRewardClick(view);
        });
        titleCountDownContainer.setVisibility(View.GONE);
        titleBinding.backButton.setImageResource(R.drawable.back);
        titleBinding.backButton.setVisibility(View.VISIBLE);
        titleBinding.titleText.setText(R.string.you_have_not_enough_points2);
    }

    /**
     * With no network only a toast is shown and the gold list stays empty, so onRewardEnded adds
     * nothing for that round.
     */
    public final void fetchIncentiveGold() {
        if (!NetworkStateUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, com.belsavan.easyad.R.string.net_no_networks_found);
            return;
        }
        JavaToKotlinNet.INSTANCE.getIncentiveGold(
                it -> {
                    // Returns null because the Kotlin-side callback type expects a return value.
                    showIncentiveGolds(it);
                    return null;
                }
        );
    }

    /**
     * Setup is done in onCreate, so this stays empty.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before initTitle, which uses titleCountDownContainer.
        titleCountDownContainer = findViewById(R.id.title_ll_right_countdown);
        countDownText = findViewById(R.id.title_tv_right_text_count_down);
        initTitle();
        // Only adSuccess is used; the other ad callback values are ignored.
        rewardInterface = (adSuccess, adUnitId, networkName, countryCode, networkPlacement, placement, ad, reward) -> onRewardEnded(adSuccess);
        // The fragment is added only after the views are found and the title is set up.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, TaskCenterFragment.newInstance(getIntent().getIntExtra("position",0)),
                TaskCenterFragment.class.getSimpleName()).commit();

        // Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        LiveDataBus.getLiveData(LiveDataConst.TaskCenterNoAd.name()).observe(this,this::onNoAdChanged);
        LiveDataBus.getLiveData(LiveDataConst.TaskCenterGETAPPSTATE.name()).observe(this,this::onAppStateChanged);
    }

    @Override
    public void onDestroy() {
        // Clears the ad callback and pending handler work so that nothing runs against the
        // destroyed activity.
        super.onDestroy();

        if (rewardInterface != null) {
            rewardInterface = null;
        }
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the state on every resume; a null result is not posted, so the last state
        // stays in effect.
        JavaToKotlinNet.INSTANCE.getAppTaskState(state -> {
            if (state != null) {
                LiveDataBus.getLiveData(LiveDataConst.TaskCenterGETAPPSTATE.name()).post(state);
            }
        });

    }
}
