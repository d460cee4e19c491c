/*
 * Shows one article in a pager with a reading tab and a chat tab, and runs a reading-reward
 * progress ring over it. Article details arrive on the event bus and set the thresholds. Each
 * reading-record event appends the shared RecordInfo to a local store and advances the ring by one
 * step. When the ring reaches 100, the stored records are posted to the server and cleared, and
 * any returned reward is shown as a floating coin text, a sound and dialogs. Static fields expose
 * the live instance and per-screen reading state to other classes, and onCreate resets them on
 * every open.
 */
package com.sky.sea.home.article;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.SaveHistoryPagerAdapter;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.callback.IProgressMaxListener;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.ArticleValidReadRewardRequest;
import com.sky.sea.net.request.RecordInfo;
import com.sky.sea.net.response.ArticlePageDetailResponse;
import com.sky.sea.net.response.ArticleValidReadRewardResponse;
import com.sky.sea.util.KeyboardUtils;
import com.sky.sea.util.view.CustomCircleProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;

import common.json.parser.RequestGson;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.net.callback.ActivityCallback;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import app.core.common.util.RecordStore;
import common.app.core.util.RemoteConfig;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.dialog.LoginDialog;
import app.core.common.util.dialog.RewardDialog;
import app.core.common.util.dialog.ScrollRewardDialog;
import common.app.core.MessageType;
import app.core.module.adapter.TabIndicatorAdapter;
import common.app.core.util.DensityUtils;
import app.utils.display.metrics.ScreenUtils;
import common.lib.core.utils.SharedPrefs;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 文章详情页
 */
public class ArticleInfoActivity extends BaseActivity implements View.OnClickListener, ActivityCallback, SensorEventListener, IProgressMaxListener {

    /**
     * Stays null on devices without a gyroscope; initSensor then writes a placeholder text into
     * the record instead of readings.
     */
    public Sensor gyroSensor;
    public SensorManager sensorManager;
    @ViewInject(R.id.vp_article_info)
    public ViewPager viewPager;
    @ViewInject(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @ViewInject(R.id.roundProgress)
    public CustomCircleProgressBar roundProgress;
    @ViewInject(R.id.tv_award_coins)
    public TextView awardCoinsText;
    @ViewInject(R.id.tv_rewardgold)
    public TextView rewardGoldText;
    /**
     * Message 11 shows "+rewardGold" in awardCoinsText. showTextThenHide then posts message 12
     * three seconds later, and message 12 hides the text again. The no-argument Handler binds to
     * the looper of the thread that builds the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    // requestReadReward sends message 11 only when rewardGold is non-empty and not
                    // "-1"; this check also drops zero or negative amounts.
                    if (Integer.valueOf(rewardGold) > 0) {
                        // && binds tighter than ||, so the text shows when the reading tab (item
                        // 0) is current, or when details are loaded with comment circle state "1",
                        // whichever tab is open.
                        if (viewPager != null && viewPager.getCurrentItem() == 0
                                || articleDetail != null && !TextUtils.isEmpty(articleDetail.getCommentCircleState()) && "1".equals(articleDetail.getCommentCircleState())) {
                            showTextThenHide("+" + rewardGold, awardCoinsText, 12);
                        }
                    }
                    break;
                case 12:
                    hideText(awardCoinsText);
                    break;
            }
        }
    };
    /**
     * Only clickGold starts as ""; every other string here starts null until an intent extra,
     * detail event or reward response fills it.
     */
    public String articleId,
            author, title, publishTime,
            commendId, topicId, recommendFlag,
            timesThreshold, rewardGold, detailRewardGold, clickGold = "";
    /**
     * progressStep is the ring percentage added per reading record, set as 100 / slideThreshold
     * with integer division; for example, a threshold of 3 gives a step of 33.
     */
    public int slideThreshold = 0,
            currentProgress = 0, progressStep,//进度单步长
            currentPage;
    /**
     * showChat and commendId decide whether the chat tab opens first. commentCircleOpen decides
     * whether the ring stays visible on the chat tab.
     */
    public boolean outsideWakeup, showChat, commentCircleOpen;
    public List<Fragment> fragments = new ArrayList<>();
    @ViewInject(R.id.rl_guide)
    public RelativeLayout guideLayout;
    @ViewInject(R.id.rl_progress)
    public RelativeLayout progressLayout;
    public TranslateAnimation showAnim, hideAnim;
    public ArticleLookFragment articleLookFragment;
    public ArticleChatFragment articleChatFragment;
    /**
     * When false, setupViewPager drops the chat fragment and hides the tab strip.
     */
    public boolean dualTabs = true;
    public ArticlePageDetailResponse articleDetail;
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * One record is shared by the sensor callback and the RecordInfo event. recordBrowse appends
     * it to the store and then clears it for the next reading event.
     */
    public RecordInfo recordInfo = new RecordInfo();
    /**
     * -1 means the keyboard height is not known yet. isTouchOutsideInput adds this value to its
     * margin, so until a height arrives the margin is one pixel short of 60dp.
     */
    public int keyboardHeight = -1;
    /**
     * Only the first non-zero height is kept; later reports, including zero when the keyboard
     * closes, are ignored.
     */
    private void recordKeyboardHeight(int height) {
        Log.d("keyboardHeight", "" + height);
        if (keyboardHeight == -1) {
            if (height != 0) {
                keyboardHeight = height;
            }
        }
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            recordInfo.setGyroSensor(event.values[0] + "|" + event.values[1] + "|" + event.values[2]);
            if (event.values[0] == 0 && event.values[1] == 0 && event.values[2] == 0) {
            } else {
                recordInfo.setGyroSensor(event.values[0] + "|" + event.values[1] + "|" + event.values[2]);
                sensorManager.unregisterListener(this);
            }
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * These statics outlive any one activity instance, so onCreate resets the session ones
     * (turnProgress, dataLoaded, outsideWakeupSent, isShowAll and the timestamps) each time the
     * screen opens.
     */
    public static int secondThreshold;
    public static long lastResumeTime = 0;
    /**
     * Comes from the detail event. It is passed as the duration argument of the ring animation,
     * and onProgressMaxListener reads it in seconds as the minimum gap between reward requests.
     */
    public static int turnProgress = 0;
    public static boolean outsideWakeupSent = false;
    public static boolean dataLoaded = false;
    public static long createdAt = 0;
    /** Set when the reader opens the whole article, and when a reading action asks for an extra record. */
    public static boolean isShowAll, hasUserAction;


    /**
     * Start point of the current ring animation, that is, the progress before the latest step.
     */
    public int lastProgress = 0;

    /**
     * 添加到浏览器记录中
     */
    public void recordBrowse() {
        // Returns without storing anything when no user is logged in, or when neither the slide
        // threshold nor turnProgress is positive, which is the case before the detail event
        // arrives.
        if (UserAccount.getUserId().isEmpty() || UserAccount.getUserId() == null || (slideThreshold <= 0 && turnProgress <= 0)) {
            return;
        }
        // currentProgress is not capped here and can pass 100. The ring animation below stops at
        // 100, and onProgressMaxListener sets the value back to 0.
        lastProgress = currentProgress;
        currentProgress += progressStep;

        String dateTime = DensityUtils.getCurrentTime();
        recordInfo.setArticleid(articleId);
        recordInfo.setScrollTime(dateTime);
        RecordStore store = new RecordStore(this);
        ArrayList<RecordInfo> articleBrowserRecord = null;
        // The primary store may fail. The fallback is a JSON list in SharedPrefs under
        // "ArticleBrowserRecord", and requestReadReward reads and clears the same two places, so
        // the key and format must match in both methods.
        try {
            articleBrowserRecord = store.load();
        } catch (Exception ex) {
            articleBrowserRecord = (ArrayList<RecordInfo>) RecordInfo.getclazz2(SharedPrefs.getString("ArticleBrowserRecord", ""));
        }
        if (articleBrowserRecord == null) {
            articleBrowserRecord = (new ArrayList<RecordInfo>());
        }
        articleBrowserRecord.add(recordInfo);
        try {
            store.save(articleBrowserRecord);
        } catch (Exception ex) {
            RequestGson requestGson = new RequestGson();
            requestGson.setup();
            SharedPrefs.putString("ArticleBrowserRecord", requestGson.gson().toJson(articleBrowserRecord));
        }
        // Reset after saving, so the next reading event starts from an empty shared record.
        recordInfo.cleanDate();

        //更新奖励进度
        if (currentProgress < 100) {
            roundProgress.animateProgress(lastProgress, currentProgress, turnProgress);
        } else {
            // Scales the duration to the part of a step that is left. With progressStep 33,
            // turnProgress 10 and lastProgress 99: rate 3.3 per unit, 1 / 3.3 ≈ 0.30, plus 0.5 ≈
            // 0.80, which rounds to 1.
            int progressNewDuration = Math.round((100f - lastProgress) / (1f * progressStep / turnProgress) + 0.5f);
            roundProgress.animateProgress(lastProgress, 100, progressNewDuration);

        }
    }
    /**
     * True between onResume and onPause. Reward requests and every dialog after a response need
     * it, so nothing pops up while the screen is in the background.
     */
    public boolean resumed = false;

    /**
     * 处理提请阅读奖励(请求服务端)
     */
    public void requestReadReward() {
        // Collects every stored record and the show-all count, clears both stores before posting,
        // then sends them in one request. The records are gone from local storage whatever the
        // request's outcome.
        RecordStore store = new RecordStore(this);
        ArrayList<RecordInfo> articleBrowserRecord = null;
        try {
            articleBrowserRecord = store.load();
        } catch (Exception ex) {
            articleBrowserRecord = (ArrayList<RecordInfo>) RecordInfo.getclazz2(SharedPrefs.getString("ArticleBrowserRecord", ""));
        }
        if (articleBrowserRecord == null) {
            articleBrowserRecord = (new ArrayList<RecordInfo>());
        }

        // Sent as scrollWindowNum and reset to 0 right after reading, so each request carries only
        // the count since the previous one.
        int scrollWindowNum = SharedPrefs.getInt("articlebrowserrecordshowallcount", 0);
        //清空阅读记录
        try {
            store.save(new ArrayList<RecordInfo>());
        } catch (Exception ex) {
            SharedPrefs.putString("ArticleBrowserRecord", "");
        }
        SharedPrefs.putInt("articlebrowserrecordshowallcount", 0);
        HttpHelper.post(new ArticleValidReadRewardRequest("" + UserAccount.getUserId(), articleId, articleBrowserRecord, scrollWindowNum), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // On network failure only a toast is shown; the records cleared above are not put
                // back.
                ToastUtils.show(ArticleInfoActivity.this, R.string.net_request_failure);
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (apiResponse == null) {
                    return;
                }
                // The message holds a flag and a text separated by "|". With "1|text", the text is
                // shown as a toast. Other flags are handled below only when the reward is "-1".
                String[] methodName = apiResponse.getMessage().split("\\|");
                if (methodName != null && methodName.length > 1 && "1".equals(methodName[0])) {
                    ToastUtils.show(ArticleInfoActivity.this, "" + methodName[1]);
                }
                // Only response code 1000 is processed further; other codes show at most the toast
                // above.
                if (apiResponse.getCode() == 1000) {
                    ArticleValidReadRewardResponse response = ArticleValidReadRewardResponse.getclazz(apiResponse.getData());
                    rewardGold = response.getRewardgold();
                    // "-1" means no gold this time. The fixed article-count message is shown only
                    // when the server message did not already raise its own toast with flag "1".
                    if (rewardGold.equals("-1")) {
                        if (methodName != null && methodName.length > 1 && !"1".equals(methodName[0])) {
                            ToastUtils.show(ArticleInfoActivity.this, R.string.articel_number);
                        }
                    } else {
                        if (!rewardGold.isEmpty() && !rewardGold.equals("-1")) {
                            // Errors from sound playback are swallowed so they cannot stop the
                            // reward display below.
                            try {
                                ScreenUtils.playSound(ArticleInfoActivity.this, R.raw.transferdropgold);
                            } catch (Exception e) {
                            }
                        }
                        if (!rewardGold.isEmpty()) {
                            handler.sendEmptyMessage(11);
                        }
                        // The award explanation dialog appears once per install, and only while
                        // resumed and on the reading tab. The flag is cleared only after it
                        // actually shows.
                        if (SharedPrefs.getBoolean("first_open_award_dialog", true) && resumed) {
                            if (viewPager.getCurrentItem() == 0) {
                                RewardDialog ad = new RewardDialog();
                                ad.show(ArticleInfoActivity.this, detailRewardGold, timesThreshold, clickGold);
                                SharedPrefs.putBoolean("first_open_award_dialog", false);
                            }
                        }
                    }
                    //满屏弹层
                    if (null != response.getShowwindowstate() && resumed && "1".equals(response.getShowwindowstate())) {
                        ScrollRewardDialog ad2 = new ScrollRewardDialog();
                        ad2.show(ArticleInfoActivity.this, response.getShowcontent(), response.getScrollnum(), response.getScrolllength());
                    }
                }
            }
        });
    }
    //点击非输入框时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, hides the keyboard when the touch lands above the input band. The event
        // is always passed on, so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideInput(v, ev)) {
                KeyboardUtils.hide(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 消失动画
     */
    public void hideText(
            View view
    ) {
        // The view becomes GONE at once and then plays a 500 ms slide upward by its own height as
        // it leaves.
        view.setVisibility(View.GONE);
        hideAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        hideAnim.setDuration(500);
        view.startAnimation(hideAnim);
    }
    /**
     * 出现动画
     */
    public void showTextThenHide(
            String text,
            TextView view,
            int what
    ) {
        // Slides the text down from one height above into place over 500 ms. Then `what` is posted
        // after 3000 ms, and the caller's handler case (12 for the coin text) hides it.
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        showAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.0f);
        showAnim.setRepeatMode(Animation.REVERSE);
        showAnim.setDuration(500);
        view.startAnimation(showAnim);
        handler.sendEmptyMessageDelayed(what, 3000);
    }
    /**
     * 设置ViewPager滑动切换监听
     */
    public final void setupPageListener() {
        // Page 0 is the reading tab and always shows the ring. Page 1 is the chat tab: there the
        // ring follows commentCircleOpen and the chat fragment shows its guide tip.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                ArticleInfoActivity.this.currentPage = i;
                if (i == 0) {
                    analytics.logEvent("article_content_view", MainApplication.createActionBundle("article_content_top_tab_topic"));
                    progressLayout.setVisibility(View.VISIBLE);
                    // Leaving the chat tab closes a keyboard that may still be open from typing a
                    // comment.
                    if (KeyboardUtils.isShowing(ArticleInfoActivity.this)) {
                        KeyboardUtils.hide(ArticleInfoActivity.this);
                    }
                } else {
                    analytics.logEvent("article_content_view", MainApplication.createActionBundle("article_content_top_tab_view"));
                    progressLayout.setVisibility(commentCircleOpen ? View.VISIBLE : View.GONE);
                    if (null != articleChatFragment) {
                        articleChatFragment.showGuideTip();
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Feeds keyboard heights into recordKeyboardHeight, which isTouchOutsideInput relies on.
        KeyboardUtils.setKeyboardHeightListener(this, keyboardHeight2 -> recordKeyboardHeight(keyboardHeight2));
        // The ring calls onProgressMaxListener when it reaches its maximum, which starts the
        // reward request.
        roundProgress.setProgressMaxListener(this);
    }

    /**
     * 初始化陀螺仪
     */
    public final void initSensor() {
        // Only looks up the sensor; onResume and each RecordInfo event register the listener.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (null == gyroSensor) {
            recordInfo.setGyroSensor("无陀螺仪");
        }
    }

    /**
     * 显示文章ViewPager
     */
    public final void setupViewPager() {
        String[] titles = new String[]{getString(R.string.article_look), getString(R.string.article_chat)};
        List<String> titles2 = Arrays.asList(titles);
        // Both fragments receive the same argument bundle, built from the intent extras read in
        // onCreate.
        Bundle bd = new Bundle();
        bd.putString("article_id", articleId);
        bd.putString("recommendFlag", recommendFlag);
        bd.putBoolean("isoutsidewakeup", outsideWakeup);
        bd.putBoolean("isShowChat", showChat);
        bd.putString("commendId", commendId);
        bd.putString("title", title);
        bd.putString("author", author);
        bd.putString("publishtime", publishTime);
        bd.putString("topicId", topicId);
        articleLookFragment = new ArticleLookFragment();
        articleLookFragment.setArguments(bd);
        articleChatFragment = new ArticleChatFragment();
        articleChatFragment.setArguments(bd);
        fragments.add(articleLookFragment);
        fragments.add(articleChatFragment);
        if (!dualTabs) {
            titles = new String[]{getString(R.string.article_look),};
            // Index 1 is the chat fragment added just above; the reading fragment stays at index
            // 0.
            fragments.remove(1);
            magicIndicator.setVisibility(View.GONE);
        }
        SaveHistoryPagerAdapter adapter = new SaveHistoryPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // A limit of 2 keeps both tab fragments alive while switching, so their state is not
        // rebuilt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(this);
        TabIndicatorAdapter tabTitleAdapter = new TabIndicatorAdapter(this, titles2, viewPager);
        navigator.setAdapter(tabTitleAdapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Opening with showChat or a non-empty commendId jumps straight to the chat tab. The ring
        // follows commentCircleOpen, which is still false until the detail event arrives.
        if (showChat || !TextUtils.isEmpty(commendId)) {
            progressLayout.setVisibility(commentCircleOpen ? View.VISIBLE : View.GONE);
            currentPage = 1;
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * 默认构造,进入界面
     */
    public static Intent buildIntent(
            Context context,
            String data,
            String recommendFlag,
            boolean isShowChat
    ) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("article_id", data);
        intent.putExtra("recommendFlag", recommendFlag);
        intent.putExtra("isShowChat", isShowChat);
        return intent;
    }

    /**
     * go to chat
     */
    public static Intent buildChatIntent(Context context, String data, String recommendFlag) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("article_id", data);
        intent.putExtra("recommendFlag", recommendFlag);
        // Same as buildIntent with isShowChat fixed to true, so the chat tab opens first.
        intent.putExtra("isShowChat", true);
        return intent;
    }

    public static Intent buildIntentWithTitle(
            Context context,
            String data, String recommendFlag, String title, String author, String publishtime
    ) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("article_id", data);
        intent.putExtra("recommendFlag", recommendFlag);
        intent.putExtra("title", title);
        intent.putExtra("author", author);
        intent.putExtra("publishtime", publishtime);
        return intent;
    }

    public static Intent buildSimpleIntent(
            Context context,
            String data,
            String recommendFlag
    ) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("article_id", data);
        intent.putExtra("recommendFlag", recommendFlag);
        return intent;
    }

    public static Intent buildIntentWithTopic(
            Context context,
            String data,
            String recommendFlag,
            String topicId
    ) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("article_id", data);
        intent.putExtra("recommendFlag", recommendFlag);
        intent.putExtra("topicId", topicId);
        return intent;
    }

    public static Intent buildIntentWithCommend(
            Context context,
            String data,
            String recommendFlag,
            String commendId
    ) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("article_id", data);
        intent.putExtra("recommendFlag", recommendFlag);
        intent.putExtra("commendId", commendId);
        return intent;
    }

    /**
     * Set in onCreate and set back to null in onDestroy, so getInstance returns null once the
     * screen is destroyed.
     */
    public static ArticleInfoActivity instance; //单例
    public int screenHeight;

    public static ArticleInfoActivity getInstance() {
        return instance;
    }
    /**
     * Set true in onCreate.
     */
    public static boolean isAlive;

    public static Intent buildIntentWithTopicAndChat(
            Context context,
            String data, String recommendFlag, boolean isShowChat, String topicId
    ) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("article_id", data);
        intent.putExtra("recommendFlag", recommendFlag);
        intent.putExtra("isShowChat", isShowChat);
        intent.putExtra("topicId", topicId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are injected before anything touches them, and the event bus is registered early,
        // before the fragments that send detail and record events exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_info);
        ViewUtils.inject(this);
        EventBusManager.getInstance().register(this);
        instance = this;
        if (!getIntent().hasExtra("article_id")) {
            // finish() only asks for the activity to close; the rest of onCreate still runs.
            finish();
        }
        articleId = getIntent().getStringExtra("article_id");
        if (articleId == null || TextUtils.isEmpty(articleId)) {
            finish();
        }
        screenHeight = ScreenUtils.getScreenHeight();
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("author")) {
            author = getIntent().getStringExtra("author");
        }
        if (getIntent().hasExtra("publishtime")) {
            publishTime = getIntent().getStringExtra("publishtime");
        }
        if (getIntent().hasExtra("isShowChat")) {
            showChat = getIntent().getBooleanExtra("isShowChat", false);
        }
        if (getIntent().hasExtra("recommendFlag")) {
            recommendFlag = getIntent().getStringExtra("recommendFlag");
        }
        if (getIntent().hasExtra("commendId")) {
            commendId = getIntent().getStringExtra("commendId");
        }
        if (getIntent().hasExtra("topicId")) {
            topicId = getIntent().getStringExtra("topicId");
        }

        // On the first open, unless the chat tab is requested, the guide overlay covers the ring.
        // Tapping the guide clears the flag and shows the ring.
        if (SharedPrefs.getBoolean("first_open_article_info", true) && !showChat) {
            guideLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
        outsideWakeup = getIntent().getBooleanExtra("isoutsidewakeup", false);

        outsideWakeupSent = false;
        dataLoaded = false;
        isShowAll = false;
        turnProgress = 0;
        // Restores the ring progress saved in onPause, so progress carries over between articles.
        currentProgress = SharedPrefs.getInt("award_progress", 0);
        roundProgress.setProgressByInit(currentProgress);
        createdAt = System.currentTimeMillis();
        lastResumeTime = System.currentTimeMillis();
        isAlive = true;
        // setupViewPager must run before setupPageListener, because the listener and the keyboard
        // hook rely on the pager and ring set up here.
        setupCounters();
        setupViewPager();
        setupPageListener();
        initSensor();
        setupProgressBar();
    }
    public final void setupCounters() {
    }
    public final void setupProgressBar() {
    }
    @Override
    public void onDestroy() {
        // Pending handler messages are removed so a delayed hide cannot touch views after
        // destruction; the sensor listener is dropped if one was registered.
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        instance = null;
        handler.removeCallbacksAndMessages(null);
        roundProgress.release();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoToArticleChat(MessageType message) {
        // Both chat message types switch to the chat tab.
        if (MessageType.MESSAGEGoToArticleChat == message || MessageType.MESSAGEGoToArticleChatAndShowSoftKey == message) {
            currentPage = 1;
            viewPager.setCurrentItem(1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPraiseCount(ArticlePageDetailResponse d) {
        if (d != null) {
            if (!TextUtils.isEmpty(d.getCommentCircleState()) && "1".equals(d.getCommentCircleState())) {
                commentCircleOpen = true;
                // While the first-open guide covers the screen, the ring stays hidden until the
                // guide is tapped.
                if (!guideLayout.isShown()){
                    progressLayout.setVisibility(View.VISIBLE);
                }
            } else {
                commentCircleOpen = false;
            }
            dataLoaded = true;
            articleDetail = d;
            if (d.getClickgold() != null && !articleDetail.getClickgold().isEmpty()) {
                clickGold = articleDetail.getClickgold();
            }
            if (articleDetail != null && articleDetail.getRewardgold() != null) {
                rewardGoldText.setText("+" + articleDetail.getRewardgold());
            }
            if (articleDetail.getRewardgold() != null && !articleDetail.getRewardgold().isEmpty()) {
                detailRewardGold = articleDetail.getRewardgold();
            }
            if (articleDetail.getTimesthresold() != null && !articleDetail.getTimesthresold().isEmpty()) {
                timesThreshold = articleDetail.getTimesthresold();
            }
            if (articleDetail.getSlidethresold() != null && !articleDetail.getSlidethresold().isEmpty()) {
                slideThreshold = Integer.valueOf(articleDetail.getSlidethresold());
            }
            if (articleDetail.getTurnprogress() != null && !articleDetail.getTurnprogress().isEmpty()) {
                turnProgress = Integer.valueOf(articleDetail.getTurnprogress());
            }
            if (articleDetail.getSecondthresold() != null && !articleDetail.getSecondthresold().isEmpty()) {
                secondThreshold = Integer.valueOf(articleDetail.getSecondthresold());
            }
            // Recomputed on every detail event. A threshold of 0 leaves the step at 0, and then
            // recordBrowse stores records without moving the ring.
            progressStep = slideThreshold > 0 ? 100 / slideThreshold : 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to each tab fragment, whatever the request code.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Saved as a whole number and read back in the next onCreate.
        SharedPrefs.putInt("award_progress", (int) roundProgress.getProgress());
    }
    public long lastRewardTime;

    @Override
    public void onProgressMaxListener(float progressMax) {
        // Acts only when the ring reports exactly 100.
        if (progressMax == 100) {
            long now = System.currentTimeMillis();
            // Requires a positive turnProgress and more than turnProgress seconds since the last
            // request. With turnProgress 10, a second full ring within 10 000 ms is ignored.
            if (now - lastRewardTime > turnProgress * 1000 && turnProgress > 0) {//距上一次请求的间隔大于设定的间隔时长
            } else {
                return;
            }
            // When not resumed, nothing is reset, so the ring stays full until it reports 100
            // again.
            if (resumed) {
                //调互动处理奖励接口
                lastRewardTime = System.currentTimeMillis();
                //进度重置
                roundProgress.setProgress(0);
                currentProgress = 0;
                SharedPrefs.putInt("award_progress", 0);
                requestReadReward();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers the gyroscope again so the next record gets a fresh reading; onSensorChanged
        // drops it after one non-zero value.
        resumed = true;
        //注册传感器
        if (sensorManager != null && gyroSensor != null) {
            sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    public final boolean isTouchOutsideInput(View view, MotionEvent motionEvent) {
        // Reads the screen height lazily in case onCreate has not set it.
        if (screenHeight == 0) {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        float touchY = motionEvent.getRawY();
        int subVar = DensityUtils.dp2px(60.0f) + keyboardHeight;
        // The bottom 60dp plus the keyboard height counts as the input area. With screen 2000,
        // keyboard 800 and 60dp = 180, a touch at y 900 leaves 1100 > 980, so it is outside.
        return screenHeight - touchY > subVar; // 点击在输入框外
    }

    /**
     * 记录阅读进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoToArticleChat(RecordInfo data) {
        if (data != null) {
            // Merges the incoming reading data into the shared record, then turns on the gyroscope
            // so the stored record gets a current reading.
            recordInfo.setDate(data);
            //注册传感器
            if (sensorManager != null && gyroSensor != null) {
                sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            recordBrowse();
        }
    }

    @Override
    @OnClick({
            R.id.title_iv_left_image,//返回按钮
            R.id.title_iv_right_image,//跳转链接
            R.id.rl_progress,//圆环
            R.id.rl_guide,//导航
    })
    public void onClick(View v) {
        // The rule link and the ring both open the reward rule page with clickGold, but only for a
        // logged-in user and when the remote config entry exists; otherwise the login dialog
        // shows. Tapping the guide dismisses it for good.
        switch (v.getId()) {
            case R.id.title_iv_left_image:
                finish();
                break;
            case R.id.title_iv_right_image:
                analytics.logEvent("article_content_view", MainApplication.createActionBundle("article_content_top_rule"));
                if (!UserAccount.getUserId().isEmpty() && UserAccount.getUserId() != null && !UserAccount.getUserId().equals("null")) {
                    KeyboardUtils.hide(this);
                    if (RemoteConfig.getConfig("app_h5_read_reward_gold_rule") != null) {
                        startActivity(TaskContreActivity.buildIntentWithGold(ArticleInfoActivity.this, RemoteConfig.getConfig("app_h5_read_reward_gold_rule").getLinkurl(), "app_h5_read_reward_gold_rule", clickGold));
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog();
                    loginDialog.show(this);
                }
                break;
            case R.id.rl_progress:
                analytics.logEvent("article_content_view", MainApplication.createActionBundle("article_content_read_progress"));
                if (!UserAccount.getUserId().isEmpty() && UserAccount.getUserId() != null && !UserAccount.getUserId().equals("null")) {
                    if (RemoteConfig.getConfig("app_h5_read_reward_gold_rule") != null) {
                        startActivity(TaskContreActivity.buildIntentWithGold(ArticleInfoActivity.this, RemoteConfig.getConfig("app_h5_read_reward_gold_rule").getLinkurl(), "app_h5_read_reward_gold_rule", clickGold));
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog();
                    loginDialog.show(this);
                }
                break;
            case R.id.rl_guide:
                progressLayout.setVisibility(View.VISIBLE);//显示圆环
                guideLayout.setVisibility(View.GONE);
                SharedPrefs.putBoolean("first_open_article_info", false);
                break;
        }
    }
}
