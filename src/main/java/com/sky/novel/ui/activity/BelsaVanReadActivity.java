/*
 * Runs the novel reading screen. It takes a cached chapter list, fetches chapter content through
 * PostEngine and feeds it to a PageLoader and PageView, and it also shows paywall panels, ads, a
 * chapter drawer and paragraph-correction tools. Request and executor callbacks swap fetched
 * ChapterBeans into the shared chapters list by chapter number, then post numbered messages to the
 * handler, which drives pageLoader. The chapter index selectedChapterPos, the pay flags
 * isVipChapter, isRewardPending and isRewarding, and the ad counters pageTurnCount and adPosition
 * are shared by listeners, callbacks and the handler. onCreate must read the intent and cached
 * list before initViews builds the loader; registerBatteryReceiver then starts loading, and
 * message 1 starts the reader once the first chapter arrives.
 */
package com.sky.novel.ui.activity;

import app.base.common.util.AppLog;
import common.lib.core.utils.SharedPrefs;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.livebus.lib.core.bus.LiveDataBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.pointsculture.finovel.R;
import common.app.core.MessageType;
import com.reader.common.key.MessageKey;
import app.core.net.account.UserAccount;
import lib.core.app.util.AdConfig;
import com.reader.common.util.AdPopup;
import com.reader.common.util.AdTaskManager;
import app.common.core.util.ClickFilter;
import common.app.core.util.RemoteConfig;
import app.utils.display.metrics.ScreenUtils;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.dialog.LoginDialog;
import com.reader.core.callback.SuccessCallback;
import com.reader.core.helper.CollectHelper;
import com.reader.core.ui.popup.ErrorRewardTipPopup;
import com.reader.core.ui.popup.ErrorTipPopup;
import com.reader.core.ui.popup.GuideBottomLeftPopup;
import com.reader.core.ui.popup.GuideBottomRightPopup;
import com.reader.core.ui.popup.GuideTopLeftPopup;
import com.reader.core.ui.popup.GuideTopRightPopup;
import com.reader.core.ui.popup.PayPopup;
import com.reader.core.util.CacheStore;
import support.common.base.util.DisplayUtils;
import com.reader.core.util.ElapsedTimer;
import com.reader.core.util.IdParser;
import com.reader.core.util.ImmersiveUtils;
import com.reader.core.util.LoginChecker;
import com.reader.core.util.NetStatus;
import com.reader.core.util.NovelNavigator;
import com.reader.core.util.ReadSettingsManager;
import com.reader.core.util.StringUtils;
import com.reader.core.util.view.ViewColorUtils;
import com.sky.novel.MyApplication;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.ReadCurrentChapterReq;
import com.sky.novel.net.request.SaveReadRecordReq;
import com.sky.novel.pojo.AddParagraphCorrectionNumBean;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.pojo.Paragraph;
import com.sky.novel.ui.adapter.MyCommonAdapter;
import com.sky.novel.ui.dialog.FontSettingMenu;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.GetMyInfoRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.usermanager.UserInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import xyz.jaldedex.myreader.entity.Setting;
import xyz.jaldedex.myreader.greendao.service.BookService;
import xyz.jaldedex.myreader.greendao.service.ChapterService;
import xyz.jaldedex.myreader.webapi.callback.ResultCallback;
import xyz.jaldedex.myreader.widget.BubblePopupView;
import xyz.jaldedex.myreader.widget.page.OnPageChangeListener;
import xyz.jaldedex.myreader.widget.page.PageLoader;
import xyz.jaldedex.myreader.widget.page.PageView;
import xyz.jaldedex.myreader.widget.page.TxtChapter;
import xyz.jaldedex.myreader.widget.page.TxtPage;

public class BelsaVanReadActivity extends BaseActivity {

    /**
     * Set in onCreate and returned by getActivity(), which the popups and TaskContreActivity
     * intents here use as their context. Each new reader overwrites it with itself.
     */
    public static BelsaVanReadActivity activityInstance;
    public PageView pageView;
    public FrameLayout guideLayout;
    public AppBarLayout topMenuLayout;
    public LinearLayout menuLayout;
    public LinearLayout bottomMenuLayout;
    public LinearLayout readContentLayout;
    public Animation slideTopIn;
    public Animation slideTopOut;
    public Animation slideBottomIn;
    public Animation slideBottomOut;
    public ImageView shareButton;
    public ImageView favoriteButton;
    public ImageView catalogButton;
    public ImageView fontButton;
    public TextView bookNameText;
    public RecyclerView menuRecycler;
    public TextView leftDiText;
    public LinearLayout lightLayout;
    public ImageView dayNightButton;
    public TextView menuText;
    public LinearLayout subscribeLayout;
    public CheckBox agreeCheckBox;
    public CheckBox agreePayCheckBox;
    public CheckBox agreePayLowCheckBox;
    public ImageView sortButton;
    public View bottomNavigationBar;
    public LinearLayout leftMenuLayout;
    public FrameLayout bottomBgLayout;
    public FrameLayout bottomBgLowLayout;
    public FrameLayout lowBalanceLayout;
    public FrameLayout adequateBalanceLayout;
    public LinearLayout balanceAdequateLayout;
    public LinearLayout balanceLowLayout;
    public LinearLayout balanceAdequateContentLayout;
    public LinearLayout balanceLowContentLayout;
    public TextView thankText;
    public TextView invitationText;
    public TextView noTipText;
    public TextView pointTipText;
    public AppCompatImageView cursorLeft;
    public AppCompatImageView cursorRight;
    public TextView myBalanceText;
    public TextView myBalanceLowText;
    public TextView requiredPointsText;
    public TextView showVideoLowText;
    public TextView requiredPointsLowText;
    public TextView thankLowText;
    public TextView pointTipLowText;
    public TextView originalPointsText;
    public TextView originalPointsLowText;
    public LinearLayout autoPayLayout;
    public LinearLayout showTaskDialogButton;
    public LinearLayout showTaskDialogOrPayLayout;
    public LinearLayout invitationLayout;
    public ImageView rightReadTip;
    public ImageView helpButton;
    public LinearLayout frontButtonLayout;

    public CollectHelper collectHelper;
    public NovelBean novel;
    /**
     * Drawer chapter list adapter, built over originalChapters rather than chapters. Its
     * isLoadMoreEnabled() flag records whether the list runs in the same order as chapters (true)
     * or reversed. Its clickable flag follows the day style, set in applyDayNightStyle.
     */
    public MyCommonAdapter<ChapterBean> chapterAdapter;
    public PageLoader pageLoader;
    public Setting settings;
    /**
     * Working chapter list, filled from the cached "chapterBeans" entry in onCreate.
     * replaceChapter swaps fetched beans into it by chapter number, and every chapter position
     * from pageLoader or selectedChapterPos indexes into it.
     */
    public List<ChapterBean> chapters = new ArrayList<>();
    /**
     * Holds the same beans as chapters at start but backs the drawer adapter. The sort button
     * reverses this list in place, and replaceChapter only changes chapters, never this list.
     */
    public List<ChapterBean> originalChapters = new ArrayList<>();
    public ChapterService chapterService;
    public DrawerLayout drawerLayout;
    public FontSettingMenu fontSettingMenu;
    public Context mContext;
    /**
     * True when the low-balance panel offers an ad video instead of the task page.
     * updateChapterPrice sets it from adTaskManager.isReady(), and the invitation click reads it.
     */
    public boolean isFreeReadAfterAds;
    public AdPopup adPopup;
    public AdTaskManager adTaskManager;

    /**
     * Purchase scope handed to pageLoader.refreshChapter: "AllChapter" while agreeCheckBox is
     * checked, an empty string otherwise.
     */
    public String selectedScope = "";

    /**
     * Zero by default, which makes initLoadingTimer keep the screen on with no timeout at all.
     */
    public int autoHideSeconds = 0;
    /**
     * Last page index reported to onPageChange. It starts at -1, so the first report always posts
     * a read-record message.
     */
    public int lastPagePos = -1;
    /**
     * Index into chapters of the chapter being shown. It is -1 until loadCurrentChapter or
     * onChapterChange sets it, and updateChapterPrice does nothing while it is out of range.
     */
    public int selectedChapterPos = -1;
    /**
     * Forward page turns since the last interstitial, compared with adPosition in nextPage.
     * prePage steps it back but never below zero.
     */
    public int pageTurnCount;

    /**
     * Clears FLAG_KEEP_SCREEN_ON. initLoadingTimer posts it with a delay, and onDestroy removes it
     * from the handler.
     */
    public Runnable hideMenuRunnable;
    /**
     * Runs the delayed error-reward tip. finish() cancels it, so a tip still waiting is dropped; a
     * cancelled java.util.Timer takes no new tasks.
     */
    public Timer timer = new Timer();

    /** 电池信息更新 */
    public BroadcastReceiver batteryTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // level at once, with 0 if the level extra is missing. ACTION_TIME_TICK arrives each
            // minute. Both only forward to pageLoader, and any exception is printed and dropped.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra("level", 0);
                try {
                    pageLoader.updateBattery(level);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                try {
                    pageLoader.updateTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Built in a field initializer while the activity is constructed on the main thread, so it
     * runs every message there. Callbacks and executor tasks post here instead of calling
     * pageLoader themselves. Codes: 1 starts the reader, 2 jumps to chapter arg1 and page arg2, 4
     * records reading progress, 5 refreshes the page UI, 6 opens a freshly loaded chapter, and 7
     * and 10 call pageLoader.chapterError().
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by loadCurrentChapter once the first chapter has been swapped into
                // chapters.
                case 1:
                    initReaderInstance();
                    break;
                case 2:
                    // 加载或跳转
                    try {
                        // arg1 is the index into chapters and arg2 the page inside it, as packed
                        // by loadChapterAndSkipTo; the drawer always passes page 0.
                        int chapterPosition = msg.arg1;
                        int pagePosition = msg.arg2;
                        pageLoader.skipToChapter(chapterPosition);
                        pageLoader.skipToPage(pagePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // pageLoader is set to null in onDestroy, hence the check.
                case 5:
                    if (pageLoader != null) {
                        pageLoader.refreshUi();
                    }
                    break;
                case 6:
                    pageLoader.openChapter();
                    ChapterBean chapterbean = (ChapterBean) msg.obj;
                    String chapterbean_content = chapterbean.getFullContent();
                    // A non-empty full content other than "true" is the same test
                    // updateChapterPrice uses to show the pay panels. With isRewardPending set,
                    // such a chapter opens on page 0 and any other chapter on its last page: with
                    // 8 pages that is index 7. Without the flag the page is left to openChapter.
                    if (!TextUtils.isEmpty(chapterbean_content) && !"true".equals(chapterbean_content)) {
                        if (isRewardPending) {
                            try {
                                pageLoader.skipToPage(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (isRewardPending) {
                            try {
                                pageLoader.skipToPage(pageLoader.getAllPagePos() - 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    pageLoader.getChapterPos();
                    break;
                case 7:
                    pageLoader.chapterError();
                    break;
                // Same call as code 7 but with a null check first; loadChapterAndSkipTo sends it
                // after a failed fetch, right after its code-2 message.
                case 10:
                    if (pageLoader == null) {
                        return;
                    }
                    pageLoader.chapterError();
                    break;
                case 4:
                    // 保存阅读历史
                    saveLastReadPosition();
                    // The local save runs for every code-4 message; the server record is sent only
                    // when both loader positions are known.
                    if (-1 == pageLoader.getChapterPos() || -1 == pageLoader.getPagePos()) {
                        break;
                    }
                    int pos = pageLoader.getPagePos();
                    // obj is the request built in onPageChange, and arg1 the chapter's page count
                    // kept by onPageCountChange.
                    SaveReadRecordReq saveReadRecordReq = (SaveReadRecordReq) msg.obj;
                    int type = msg.arg1;
                    // Only the first and last page post a record: type "1" when pos is 0, type "2"
                    // when pos + 1 equals the page count. With 12 pages that means pos 0 and pos
                    // 11; pages 1 to 10 send nothing.
                    if (pos == 0) {// 判断是否为第一页
                        saveReadRecordReq.setRecordType("1");
                        saveReadRecord(saveReadRecordReq);
                    } else if (pos + 1 == type) {
                        saveReadRecordReq.setRecordType("2");
                        saveReadRecord(saveReadRecordReq);
                    }
                    break;
            }
        }
    };
    /**
     * Set by checkNeedLocate; locateParagraph does nothing unless it is true.
     */
    public boolean needLocateParagraph = false;
    /**
     * True while rewardChapter's reload is running. onChapterChange ignores chapter changes until
     * the reward callback (or its error) clears the flag.
     */
    public boolean isRewarding = false;//是否悬赏
    /**
     * Set by a backward page turn and cleared by forward turns, drawer jumps, purchases and
     * rewards. Message 6 reads it to choose between a chapter's first and last page.
     */
    public boolean isRewardPending;
    /**
     * Whether the shown chapter still needs paying; applyVipChapterState pushes it into pageView.
     */
    public boolean isVipChapter = false;
    public BubblePopupView.PopupListListener popupListListener;

    public final List<BubblePopupView.MenuImgItem> popupMenuItems = new ArrayList<>();

    public AdTaskManager.AdRewardListener adRewardListener;

    public ChapterBean currentChapter;
    /**
     * Forward-turn threshold for the interstitial, drawn by randomAdPosition and compared with
     * pageTurnCount; it stays 0 when the ad tag is not valid.
     */
    public int adPosition;
    public BubblePopupView popupView;
    /**
     * Set after the single locateParagraph attempt, whether or not the paragraph was found.
     */
    public boolean paragraphLocated = false;

    /**
     * Launched from a correction record or (next field) a vote record. Either flag stops both
     * saveReadRecord and saveLastReadPosition.
     */
    public boolean isFromCorrectionRecord;

    public boolean isFromVoteRecord;

    public String paragraphId;

    /**
     * Stops onPageChangeShowPosition from showing the correction guide twice in this activity; the
     * show_content_correction pref stops it across launches.
     */
    public boolean correctionGuideShown;

    /**
     * Lets a tap anywhere on autoPayLayout flip the box; the box's change listener then updates
     * selectedScope.
     */
    private void toggleAgreeCheckBox(View v) {
        agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
    }

    /**
     * Back first closes an open top menu or font menu, and the reader finishes only when
     * dismissMenus closed nothing.
     */
    @Override
    public void onBackPressed() {
        if (dismissMenus()) {
            return;
        }
        finish();
    }

    /**
     * Order matters. The intent extras and cached chapter list must be in place before initViews
     * builds the loader and adapter. registerBatteryReceiver also starts the first chapter request
     * through startLoading, and setupListeners needs the views from initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belsavan_read);
        EventBus.getDefault().register(this);
        mContext = this;
        chapterService = ChapterService.getInstance();
        BookService.getInstance();

        collectHelper = new CollectHelper(null);
        novel = (NovelBean) getIntent().getSerializableExtra("novelBean");
        isFromCorrectionRecord = getIntent().getBooleanExtra("isFromCorrectionRecord", false);
        isFromVoteRecord = getIntent().getBooleanExtra("isFromVoteRecord", false);
        paragraphId = getIntent().getStringExtra("paragraphId");
        // A missing or empty cache entry leaves both lists empty; loadCurrentChapter then makes no
        // request.
        List list = (List) CacheStore.getInstance().get("chapterBeans");
        if (list != null && list.size() > 0) {
            chapters.addAll(list);
            originalChapters.addAll(chapters);
        }
        // If no chapter id matches the history id, the history index and number keep whatever
        // values novel already carried, and loadCurrentChapter asks for that number.
        for (int i = 0; i < chapters.size(); i++) {
            // The first chapter whose id equals HistoryChapterId sets the history index and number.
            if (String.valueOf(chapters.get(i).getNovelChapterId()).equals(novel.getHistoryChapterId())) {
                novel.setHisttoryChapterIndex(i);
                novel.setHisttoryChapterNum(chapters.get(i).getChapterNo());
                break;
            }
        }

        // Posted with a delay by initLoadingTimer and removed in onDestroy.
        hideMenuRunnable = () -> clearKeepScreenOn();
        initViews();
        setupListeners();
        registerBatteryReceiver();
        checkNeedLocate();
        activityInstance = this;
        applyPageBackground();
        // Prepares the interstitial and draws the first adPosition threshold. With an invalid ad
        // tag nothing is created, adPopup stays null and nextPage falls back to the vote tip.
        loadAdPopup("novel_chapter_page_insret");
        observeCorrectionUpdates();
    }

    /**
     * Undoes what onCreate and later calls set up: the EventBus subscription, the receiver, the
     * keep-screen-on callback and queued handler messages with codes 1 to 9. pageLoader is closed
     * and nulled, which the null checks in the handler and in the sendChapterMessage helpers rely
     * on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(batteryTimeReceiver);
        handler.removeCallbacks(hideMenuRunnable);
        for (int i = 0; i < 9; i++) {
            handler.removeMessages(i + 1);
        }
        if (pageLoader != null) {
            pageLoader.closeBook();
            pageLoader = null;
        }
        if (adTaskManager != null) {
            adTaskManager.release();
        }
    }

    /**
     * Runs on the main thread. After a login update with a non-empty token, the balance is
     * reloaded and the selected chapter is requested again with the new token, together with its
     * neighbours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType msg) {
        if (MessageType.MESSAGELOGINUPDATE == msg && !UserAccount.getToken().isEmpty()) {
            refreshBalance();
            preloadChapterAndPrefetch(selectedChapterPos);
        }
    }

    /**
     * Each resume builds a new rewarded-ad manager for the missed-points tag and stores it in
     * adTaskManager, with its listener in adRewardListener.
     */
    @Override
    public void onResume() {
        super.onResume();
        restoreImmersiveMode();
        loadAdRewardDialog("novel_chapter_point_miss");
    }

    /**
     * 注册电池信息更新广播
     */
    public void registerBatteryReceiver() {
        IntentFilter batteryTimeFilter = new IntentFilter();
        batteryTimeFilter.addAction(Intent.ACTION_BATTERY_CHANGED); //监听电池数量变化的Action
        batteryTimeFilter.addAction(Intent.ACTION_TIME_TICK); //监听时钟变化的Action
        registerReceiver(batteryTimeReceiver, batteryTimeFilter);

        // Loading starts here, so the first chapter request goes out during onCreate, right after
        // the receiver is registered.
        startLoading();
    }

    /**
     * Dismissing the first-run guide stores false under showGuideKeyNew, which both
     * scheduleErrorRewardTip and the correction guide need before they show.
     */
    private void onGuideClick(View view) {
        view.setVisibility(View.GONE);
        SharedPrefs.putBoolean("showGuideKeyNew", false);
        scheduleErrorRewardTip();
    }

    /**
     * Flips the saved style; applyReadStyle redraws everything that depends on it.
     */
    private void onDayNightClick(View view) {
        applyReadStyle(!settings.isDayStyle());
    }

    /**
     * The reversal runs on an io thread, and the main-thread step flips the order flag and redraws
     * the list scrolled to the top. Only originalChapters is reversed; chapters keeps its order,
     * and the flag maps row positions back to it.
     */
    private void onRefreshClick(View view) {
        Observable.<Long>create(subscriber -> emitReversedChapters(subscriber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long onNext) {
                // 逆序章节
                chapterAdapter.setLoadMoreEnabled(!chapterAdapter.isLoadMoreEnabled());
                //章节升序降序布局重排列
                refreshChapterList(false);
            }
        });
    }

    /**
     * The bar is padded by the status bar height and made that much taller: a dp_50 of 150 px with
     * a 72 px status bar gives 222 px.
     */
    public final void adjustTopBarHeight() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        topMenuLayout.setPadding(0, statusBarHeight, 0, 0);
        topMenuLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_50) + ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * Only acts while both ends of a selection exist.
     */
    public final void refreshSelection() {
        if (pageView.getFirstSelectTxtChar() == null || pageView.getLastSelectTxtChar() == null) {
            return;
        }
        positionSelectionCursors();
        pageView.invalidate();
    }

    /**
     * INVISIBLE keeps both cursors laid out, so getWidth still returns the measured width. The
     * left cursor's right edge meets the first selected character's top-left x: a character at x
     * 200 and a 40 px cursor give x 160. Each cursor sits at the bottom of its character.
     */
    public final void positionSelectionCursors() {
        cursorLeft.setVisibility(View.INVISIBLE);
        cursorRight.setVisibility(View.INVISIBLE);
        cursorLeft.getHeight();
        int i1 = cursorLeft.getWidth();
        if (pageView.getFirstSelectTxtChar() != null) {
            cursorLeft.setX(pageView.getFirstSelectTxtChar().getTopLeftPosition().x - i1);
            cursorLeft.setY(pageView.getFirstSelectTxtChar().getBottomLeftPosition().y);
            cursorRight.setX(pageView.getLastSelectTxtChar().getBottomRightPosition().x);
            cursorRight.setY(pageView.getLastSelectTxtChar().getBottomRightPosition().y);
        }
    }

    /**
     * Without a token the login dialog opens. With a token, a balance below the chapter price
     * opens PayPopup; otherwise the click is passed to subscribeLayout, which runs the purchase
     * path. It reads currentChapter, which updateChapterPrice sets.
     */
    private void onPayClick(View view) {
        if (TextUtils.isEmpty(UserAccount.getToken())) {
            LoginDialog mLoginDialog = new LoginDialog();
            mLoginDialog.show(this);
        } else {

            if (currentChapter.getBalanceGold() < currentChapter.getGold()) {
                XPopup.Builder manager = new XPopup.Builder(getActivity());
                BasePopupView popup = new PayPopup(getActivity(), "" + currentChapter.getGold(), "" + currentChapter.getBalanceGold(), 12);
                manager.asCustom(popup);
                popup.show();
            } else {
                subscribeLayout.callOnClick();
            }

        }
    }

    /**
     * Opens the same PayPopup as onPayClick, without the login or balance checks.
     */
    private void onShowTaskDialogClick(View view) {
        XPopup.Builder manager = new XPopup.Builder(getActivity());
        BasePopupView popup = new PayPopup(getActivity(), "" + currentChapter.getGold(), "" + currentChapter.getBalanceGold(), 12);
        manager.asCustom(popup);
        popup.show();
    }

    /**
     * Returns whether anything was closed; onBackPressed and onTouch use that to decide whether
     * the event was consumed. toggleMenu(true) hides the top menu because it is visible at that
     * point.
     */
    public final boolean dismissMenus() {

        boolean dismissed = false;
        if (topMenuLayout.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            dismissed = true;
        }
        if (fontSettingMenu.getVisibility() == View.VISIBLE) {
            fontSettingMenu.setVisibility(View.GONE);
            fontSettingMenu.startAnimation(slideBottomOut);
            dismissed = true;
        }
        return dismissed;
    }

    /**
     * Runs from message 1 after loadCurrentChapter succeeds, when the activity may already be
     * gone, hence the check. Chapters reach the loader after init, and locateParagraph runs last
     * because it reads the loader's paginated pages.
     */
    public final void initReaderInstance() {
        if (MyApplication.isActivityDead(this)) {
            return;
        }
        initLoadingTimer();
        pageLoader.init();
        pageLoader.refreshChapterList(chapters);
        locateParagraph();
    }

    public final void openErrorRewardPage() {
        if (LoginChecker.check(this)) {
            ErrorRewardedActivity.launch(this, pageView.getIndexesBySelectStr(), currentChapter);
        }
    }

    /**
     * Handles AddParagraphCorrectionNum events. If the event's chapter id matches the shown
     * chapter and selectIndex lies inside its paragraph list, that paragraph's count goes up by
     * one and the page redraws: index 3 with a count of 2 becomes 3. Other chapters and
     * out-of-range indexes are ignored.
     */
    private void onCorrectionNumUpdated(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof AddParagraphCorrectionNumBean) {
            AddParagraphCorrectionNumBean bean = (AddParagraphCorrectionNumBean) obj;
            ChapterBean chapterBean = bean.getmChapterBean();
            if (chapterBean != null && chapterBean.getNovelChapterId() == chapters.get(pageLoader.getChapterPos()).getNovelChapterId()) {
                ChapterBean curChapter = chapters.get(pageLoader.getChapterPos());
                if (curChapter.getParagraphList().size() > bean.getSelectIndex() && bean.getSelectIndex() >= 0) {
                    int num = curChapter.getParagraphList().get(bean.getSelectIndex()).getCorrectionNum() + 1;
                    chapters.get(pageLoader.getChapterPos())
                            .getParagraphList().get(bean.getSelectIndex()).setCorrectionNum(num);
                    pageLoader.refreshPagePara();
                }
            }
        }
    }

    /**
     * Runs on the io scheduler and emits one value so the main-thread step can flip the flag and
     * redraw.
     */
    private void emitReversedChapters(Subscriber<? super Long> subscriber) {
        Collections.reverse(originalChapters);
        subscriber.onNext(0L);
        subscriber.onCompleted();
    }

    /**
     * Request code 12 is the one the invitation click uses to start the task page; returning from
     * it reloads the balance.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 12) {
            refreshBalance();
        }
    }

    /**
     * Cancelling the timer drops a pending error-reward tip. The read position is saved here
     * rather than in onDestroy, so leaving through the back key or the back text both save it.
     */
    @Override
    public void finish() {
        super.finish();
        timer.cancel();
        saveLastReadPosition();
        dismissSelection();
    }

    public static BelsaVanReadActivity getActivity() {
        return activityInstance;
    }

    /**
     * Same configured page as onErrorHelpClick; the two help icons differ only in where they sit.
     */
    private void onHelpClick(View view) {
        startActivity(TaskContreActivity.buildIntent(getActivity(), RemoteConfig.getConfig("app_h5_error_Instructions_page").getLinkurl()));
    }

    private void onErrorHelpClick(View view) {
        startActivity(TaskContreActivity.buildIntent(getActivity(), RemoteConfig.getConfig("app_h5_error_Instructions_page").getLinkurl()));
    }

    /**
     * The drawer is locked closed against swipes, so this click is the way to open it; any open
     * menus are closed first.
     */
    private void onMenuLayoutClick(View view) {
        dismissMenus();
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Finds the views and builds the reader objects. pageLoader is created here from novel and
     * settings, so novel must already be read from the intent.
     */
    public void initViews() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.black_222222);
        immersionBar.init();
        settings = ReadSettingsManager.getInstance();
        pageView = findViewById(R.id.read_pv_content);
        frontButtonLayout = findViewById(R.id.llWgDpFront);
        fontSettingMenu = findViewById(R.id.read_FontSettingMenu);
        topMenuLayout = findViewById(R.id.read_abl_top_menu);
        bottomMenuLayout = findViewById(R.id.read_ll_bottom_menu);
        readContentLayout = findViewById(R.id.ll_read_pv_content);
        bottomNavigationBar = findViewById(R.id.bottomVwNavigationBar);
        menuRecycler = findViewById(R.id.rc_menu);
        menuRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftDiText = findViewById(R.id.tvDiLeft);
        dayNightButton = findViewById(R.id.ivWgDpLight);
        lightLayout = findViewById(R.id.llWgDpLight);
        menuLayout = findViewById(R.id.llWgDpMenu);
        drawerLayout = findViewById(R.id.read_dl_slide);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);
        shareButton = findViewById(R.id.ivshare);
        favoriteButton = findViewById(R.id.ivfavorites);
        catalogButton = findViewById(R.id.ivWgDpMenu);
        fontButton = findViewById(R.id.ivWgDpFront);
        bookNameText = findViewById(R.id.tv_bookname_menu);
        menuText = findViewById(R.id.tvmenu);
        leftMenuLayout = findViewById(R.id.ll_leftmenu);
        sortButton = findViewById(R.id.ivmenupx);
        guideLayout = findViewById(R.id.fr_guide);
        lowBalanceLayout = findViewById(R.id.fl_balance_low);
        adequateBalanceLayout = findViewById(R.id.fl_balance_adequate);
        balanceAdequateLayout = findViewById(R.id.ll_balance_adequate);
        balanceLowLayout = findViewById(R.id.layout_balance_low);
        balanceAdequateContentLayout = findViewById(R.id.ll_balance_adequate_content);
        balanceLowContentLayout = findViewById(R.id.ll_balance_low_content);

        thankText = findViewById(R.id.tv_thank);
        thankLowText = findViewById(R.id.tv_thank_low);


        bottomBgLayout = findViewById(R.id.fl_bottom_bg);
        bottomBgLowLayout = findViewById(R.id.fl_bottom_bg_low);
        pointTipLowText = findViewById(R.id.tv_point_tip_low);
        pointTipText = findViewById(R.id.tv_point_tip);
        invitationLayout = findViewById(R.id.ll_invitation);
        noTipText = findViewById(R.id.tvnotip);
        subscribeLayout = findViewById(R.id.ll_subscri);
        autoPayLayout = findViewById(R.id.ll_agree_auto_pay);
        agreeCheckBox = findViewById(R.id.cb_agree);
        agreePayCheckBox = findViewById(R.id.cb_agree_pay);
        agreePayLowCheckBox = findViewById(R.id.cb_agree_pay_low);
        originalPointsText = findViewById(R.id.tvacttime);
        originalPointsLowText = findViewById(R.id.tvacttime_low);
        showVideoLowText = findViewById(R.id.tv_show_vidio_low);
        invitationText = findViewById(R.id.tv_invitation);

        cursorLeft = findViewById(R.id.cursor_left);
        cursorRight = findViewById(R.id.cursor_right);
        showTaskDialogButton = findViewById(R.id.ll_show_task_dialog);
        showTaskDialogOrPayLayout = findViewById(R.id.ll_show_task_dialog_or_pay);

        rightReadTip = findViewById(R.id.iv_right_read_tip);
        helpButton = findViewById(R.id.iv_right_read_title);
        myBalanceText = findViewById(R.id.tv_my_balance);
        myBalanceLowText = findViewById(R.id.tv_my_balance_low);
        requiredPointsLowText = findViewById(R.id.tv_required_points_low);
        requiredPointsText = findViewById(R.id.tv_required_points);
        // The first-run guide shows until its click stores false under showGuideKeyNew.
        if (SharedPrefs.getBoolean("showGuideKeyNew", true)) {
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }

        // The drawer takes 80 percent of the screen width: 1080 px gives 864. A width of 0 or less
        // leaves the layout width as it is.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        if (screenWidth > 0) {
            DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) leftMenuLayout.getLayoutParams();
            layoutParams.width = screenWidth * 8 / 10;
            leftMenuLayout.setLayoutParams(layoutParams);
        }
        pageLoader = pageView.getPageLoader(novel, settings);
        // The selected row is drawn at dp_19 and the others at dp_15. isClickable() is true in day
        // style and false at night (see applyDayNightStyle), so here it picks the colour palette
        // and lock icon. A vip value of 1 shows the lock.
        chapterAdapter = new MyCommonAdapter<ChapterBean>(this, R.layout.list_item_chaper, originalChapters) {
            @Override
            public void convert(ViewHolder holder, ChapterBean o, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_chaptername);

                if (selectedPosition == position) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BelsaVanReadActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_19));
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BelsaVanReadActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_15));
                }

                holder.setVisible(R.id.v_line_book, false);
                if (isClickable()) {
                    if (o.getVip() == 1) {
                        holder.setTextColorRes(R.id.tv_chaptername, selectedPosition == position ? R.color.color_019118 : R.color.color_gray_999999);
                        holder.setVisible(R.id.iv_lock, true);
                    } else {
                        holder.setVisible(R.id.iv_lock, false);
                        holder.setTextColorRes(R.id.tv_chaptername, selectedPosition == position ? R.color.color_019118 : R.color.textColor);
                    }
                    holder.setImageResource(R.id.iv_lock, R.drawable.icon_lock);
                } else {
                    if (o.getVip() == 1) {
                        holder.setTextColorRes(R.id.tv_chaptername, selectedPosition == position ? R.color.color_gray_c8c8c8 : R.color.gray_444444);
                        holder.setVisible(R.id.iv_lock, true);
                    } else {
                        holder.setTextColorRes(R.id.tv_chaptername, selectedPosition == position ? R.color.color_gray_c8c8c8 : R.color.color_gray_999999);
                        holder.setVisible(R.id.iv_lock, false);
                    }
                    holder.setImageResource(R.id.iv_lock, R.drawable.icon_lock_h);
                }
                holder.setText(R.id.tv_chaptername, o.getChapterTitle());
            }
        };
        // These steps need the adapter and settings above: initPopupMenu picks icons by style, and
        // applyDayNightStyle calls into chapterAdapter.
        initPopupMenu();
        applyDayNightStyle();
        // Posted so immersive mode is applied after pageView's first layout pass.
        pageView.post(this::restoreImmersiveMode);
        adjustTopBarHeight();
        bookNameText.setText(novel.getName());
        menuRecycler.setAdapter(chapterAdapter);
    }

    /**
     * Finds the first bean with the same chapter number, swaps the new bean in at that index and
     * returns the index, which loadCurrentChapter uses as selectedChapterPos. On an empty list
     * nothing changes and 0 is returned.
     */
    public final int replaceChapter(ChapterBean chapterBean) {
        int position = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapterNo() == chapterBean.getChapterNo()) {
                position = i;
                break;
            }
        }
        if (position < 0 || position >= chapters.size()) {
            return position;
        }
        chapters.remove(position);
        chapters.add(position, chapterBean);
        return position;
    }

    /**
     * Fills both pay panels from chapterBean but sets currentChapter from chapters at
     * selectedChapterPos, so nothing happens until that index is valid. The old price shows struck
     * through only when it differs from the current one.
     */
    public final void updateChapterPrice(ChapterBean chapterBean) {
        if (selectedChapterPos < 0 || selectedChapterPos >= chapters.size()) {
            return;
        }
        currentChapter = chapters.get(selectedChapterPos);
        int gold = chapterBean.getGold();
        myBalanceText.setText(getString(R.string.balance_points, "" + chapterBean.getBalanceGold()));
        myBalanceLowText.setText(getString(R.string.balance_points, "" + chapterBean.getBalanceGold()));
        requiredPointsText.setText(getString(R.string.need_points_read_chapter, "" + chapterBean.getGold()));
        requiredPointsLowText.setText(getString(R.string.need_points_read_chapter, "" + chapterBean.getGold()));
        if (gold != chapterBean.getOldGold()) {
            originalPointsText.setVisibility(View.VISIBLE);
            originalPointsLowText.setVisibility(View.VISIBLE);
            originalPointsText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPointsLowText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPointsText.setText(getString(R.string.points_originally_consumed, "" + chapterBean.getOldGold()));
            originalPointsLowText.setText(getString(R.string.points_originally_consumed, "" + chapterBean.getOldGold()));
        } else {
            originalPointsText.setVisibility(View.GONE);
            originalPointsLowText.setVisibility(View.GONE);
        }

        String fullContent = chapterBean.getFullContent();
        int i = chapterBean.getBalanceGold() - gold;
        // Null or "true" full content hides both panels and clears isVipChapter. Otherwise the
        // balance left after paying decides: balance 30 and price 50 give -20, so the low panel
        // shows. A missing token also gives the low panel, whatever the balance.
        if (fullContent == null || fullContent.equals("true")) {
            isVipChapter = false;
            lowBalanceLayout.setVisibility(View.GONE);
            adequateBalanceLayout.setVisibility(View.GONE);
        } else {
            if (i >= 0 && !TextUtils.isEmpty(UserAccount.getToken())) {

                adequateBalanceLayout.setVisibility(View.VISIBLE);
                lowBalanceLayout.setVisibility(View.GONE);
                pointTipText.setText(getString(R.string.spend_points, "" + gold));
            } else {
                lowBalanceLayout.setVisibility(View.VISIBLE);
                adequateBalanceLayout.setVisibility(View.GONE);
                // The low panel offers an ad instead of tasks when the rewarded-ad manager is
                // ready, and records that choice in isFreeReadAfterAds for the invitation click.
                if (adTaskManager != null && adTaskManager.isReady()) {
                    isFreeReadAfterAds = true;
                    showVideoLowText.setText(R.string.free_read_after_videos);
                    pointTipLowText.setText(getString(R.string.spend_points_skip_ads, "" + gold));
                } else {
                    isFreeReadAfterAds = false;
                    showVideoLowText.setText(R.string.completing_tasks_earn_points_no_symbol);
                    pointTipLowText.setText(getString(R.string.spend_points, "" + gold));
                }
            }
            isVipChapter = true;
        }
        applyVipChapterState();
    }

    /**
     * The tip shows once, and only after the first-run guide has been dismissed. The Timer hands
     * it to the main thread 1 s later. If the top menu is open at that moment, it is skipped and
     * the flag stays unset, so a later call tries again.
     */
    public final void scheduleErrorRewardTip() {
        if (!SharedPrefs.getBoolean("show_error_rewarded_rule_tip", false) && !SharedPrefs.getBoolean("showGuideKeyNew", true)) {
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        if (topMenuLayout.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        BasePopupView p = new ErrorRewardTipPopup(getActivity());
                        p.getPopupContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int measuredWidth = p.getPopupContentView().getMeasuredWidth();
                        XPopup.Builder manager = new XPopup.Builder(getActivity());
                        manager.hasShadowBg(Boolean.FALSE);
                        manager.offsetX(rightReadTip.getRight() - measuredWidth);
                        manager.offsetY(rightReadTip.getBottom());
                        manager.asCustom(p);
                        p.show();
                        SharedPrefs.putBoolean("show_error_rewarded_rule_tip", true);
                    });
                }
            };
            timer.schedule(mTimerTask, 1000L);
        }
    }

    /**
     * z picks the day icon set (true) or the night one. A novelCollect of "1", which the favourite
     * click stores on success, picks the filled icon.
     */
    public final void setFavoriteIconState(boolean z) {
        if (z) {
            favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, novel.getNovelCollect().equals("1") ? R.drawable.icon_favorites_ok_b : R.drawable.icon_favorites_b));
        } else {
            favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, novel.getNovelCollect().equals("1") ? R.drawable.icon_favorites_ok_h : R.drawable.icon_favorites_h));
        }
    }

    /**
     * Non-preload load: always requests the chapter and refreshes the UI, then prefetches the
     * chapters on either side.
     */
    public final void preloadChapterAndPrefetch(int i) {
        loadChapter(String.valueOf(novel.getNovelId()), String.valueOf(chapters.get(i).getChapterNo()), i, chapters.get(i).getChapterNo(), false);
        prefetchNeighbors(i);
    }

    /**
     * Used by the drawer. A chapter with blank content is fetched first and swapped in, and
     * message 2 then jumps to it; a chapter with content jumps at once. On a fetch error message 2
     * is still sent, followed by 10. A fetched bean with empty content ends the path with no jump.
     */
    public final void loadChapterAndSkipTo(int chapterPosition, int pagePosition) {
        isRewardPending = false;
        if (StringUtils.isBlank(chapters.get(chapterPosition).getContent())) {
            requestChapterContent(chapters.get(chapterPosition), false, new ResultCallback() {
                @Override
                public void onError(Exception exc) {
                    handler.sendMessage(handler.obtainMessage(2, chapterPosition, pagePosition));
                    handler.sendEmptyMessage(10);
                }

                @Override
                public void onFinish(Object obj, int i) {
                    if (!(obj instanceof String) && obj instanceof ChapterBean) {
                        ChapterBean chapterBean = (ChapterBean) obj;
                        if (chapterBean == null || TextUtils.isEmpty(chapterBean.getContent())) {
                            return;
                        }
                        updateChapterPrice(chapterBean);
                        replaceChapter(chapterBean);
                    }
                    handler.sendMessage(handler.obtainMessage(2, chapterPosition, pagePosition));
                }
            });
        } else {
            handler.sendMessage(handler.obtainMessage(2, chapterPosition, pagePosition));
        }
    }

    /**
     * First chapter request: it asks for the history chapter number set in onCreate. On success
     * the bean is swapped in, its index becomes selectedChapterPos, the pay panels are filled and
     * message 1 starts the reader. A failure only shows a toast.
     */
    public final void loadCurrentChapter() {

        novel.setChapterTotalNum(chapters.size());
        if (chapters.size() == 0) {
            handler.sendMessage(handler.obtainMessage(8));
        } else {

            PostEngine.request(new ReadCurrentChapterReq(UserAccount.getToken(), "" + novel.getNovelId(), "" + novel.getHisttoryChapterNum()), mContext, false, new RtReqCallBack<ChapterBean>() {
                @Override
                public void onSuccess(ChapterBean chapterBean) {
                    if (chapterBean != null && !TextUtils.isEmpty(chapterBean.getContent())) {
                        selectedChapterPos = replaceChapter(chapterBean);

                        updateChapterPrice(chapterBean);

                        handler.sendMessage(handler.obtainMessage(1));
                    }
                }

                @Override
                public void onFail() {
                    super.onFail();
                    ToastUtils.show(mContext, "Load chapter error!");

                }
            });
        }

    }

    /**
     * Builds a rewarded-ad manager when the tag is valid. A completed reward calls rewardChapter,
     * which reloads the current chapter through pageLoader.rewardChapter; the invitation click
     * reuses the same listener through adRewardListener.
     */
    public final void loadAdRewardDialog(String adTag) {
        if (!AdConfig.isValid(adTag)) {
            return;
        }
        AdListPositionResponse response = AdConfig.getPositionResponse(adTag);
        adRewardListener = new AdTaskManager.AdRewardListener() {
            @Override
            public void onReward(boolean isComplete, String error, String errorCode, String incentiveId, String incentiveUnit, String incentiveValue) {
                if (isComplete) {
                    AppLog.log("reward", "reward:" + isComplete + ".......");
                    rewardChapter();
                }
            }
        };
        AdTaskManager.AdRewardListener listener;
        (adTaskManager = new AdTaskManager(this, response, true, listener = adRewardListener)).start(listener);
    }

    /**
     * 预加载章节
     *
     * @param start
     */
    public final void preloadChapter(int start) {
        // Preload form: loadChapter skips the request when the chapter already holds full content
        // "true", text and paragraphs.
        loadChapterDirect(String.valueOf(novel.getNovelId()), String.valueOf(chapters.get(start).getChapterNo()), start, chapters.get(start).getChapterNo());
        prefetchNeighbors(start);
    }

    /**
     * adPosition is drawn here once; nextPage draws a new one after each ad that shows.
     */
    public final void loadAdPopup(String adTag) {
        if (!AdConfig.isValid(adTag)) {
            return;
        }
        AdListPositionResponse response = AdConfig.getPositionResponse(adTag);
        adPosition = randomAdPosition(adTag);
        (adPopup = new AdPopup(this, response, true, null)).show();
    }

    /**
     * Day style uses gray_f6 behind the page and night style black_222222; applyReadStyle calls
     * this again after a switch.
     */
    public void applyPageBackground() {
        ViewColorUtils.setBackground(readContentLayout, settings.isDayStyle() ? R.color.gray_f6 : R.color.black_222222);
    }

    /**
     * The threshold comes from the config strings nummin and nummax, and both must parse as
     * integers. The result lies in [min, max). For min 3 and max 8 it is 3 to 7. A max of 0
     * returns 0, so the first forward turn already meets pageTurnCount >= adPosition. Equal
     * bounds give that bound.
     */
    public final int randomAdPosition(String adTag) {
        if (!AdConfig.isValid(adTag)) {
            return 0;
        }
        AdListPositionResponse positionResponse = AdConfig.getPositionResponse(adTag);
        Random r = new Random();
        int minPosition = Integer.parseInt(positionResponse.getNummin());
        int maxPosition = Integer.parseInt(positionResponse.getNummax());
        if (maxPosition == 0) {
            return 0;
        }
        if (minPosition == maxPosition) {
            return maxPosition;
        }
        return r.nextInt(maxPosition - minPosition) + minPosition;
    }

    /**
     * Posts the record only when the reader was not opened from a correction or vote record; the
     * reply is ignored.
     */
    public final void saveReadRecord(SaveReadRecordReq saveReadRecordReq) {
        if (!isFromCorrectionRecord && !isFromVoteRecord) {
            PostEngine.request(saveReadRecordReq, mContext, new RtReqCallBack<String>() {
                @Override
                public void onSuccess(String obj) {

                }
            });
        }
    }

    /**
     * With a callback, the reply goes to onFinish with code 1000 and the caller decides what to
     * store. Without one, the reply is swapped into chapters. z is passed to PostEngine.request as
     * is.
     */
    public final void requestChapterContent(ChapterBean chapterBean, boolean z, ResultCallback callback) {
        if (StringUtils.isBlank("" + chapterBean.getNovelId())) {
            chapterBean.setNovelId(novel.getNovelId());
        }
        PostEngine.request(new ReadCurrentChapterReq(UserAccount.getToken(), "" + chapterBean.getNovelId(), "" + chapterBean.getChapterNo()), mContext, z, new RtReqCallBack<ChapterBean>() {
            @Override
            public void onSuccess(ChapterBean obj) {
                if (callback != null) {
                    callback.onFinish(obj, 1000);
                } else {
                    replaceChapter(obj);
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    public final void startLoading() {
        loadCurrentChapter();
    }

    /**
     * Copies the account balance into currentChapter and redraws the pay panels; nothing happens
     * before currentChapter is set.
     */
    public void refreshBalance() {
        PostEngine.request(new GetMyInfoRequest(UserAccount.getToken()), new RtReqCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null && currentChapter != null) {
                    currentChapter.setBalanceGold(Integer.valueOf(userInfo.getBalancegold()));
                    updateChapterPrice(currentChapter);
                }
            }
        });
    }

    /**
     * Stores the style together with the word size read back from readSizeKey (20 when unset) and
     * applies it. It then redraws the page, menu icons, selection-menu icons and background, and
     * closes open menus.
     */
    public final void applyReadStyle(boolean z) {
        settings.setDayStyle(z);
        settings.setReadWordSize(SharedPrefs.getInt("readSizeKey", 20));
        ReadSettingsManager.apply(this.settings);
        pageLoader.refreshUi();
        applyDayNightStyle();

        dismissMenus();
        if (pageView != null) {
            pageView.dayAndNightUI();
        }
        initPopupMenu();
        applyPageBackground();
    }

    /**
     * Loads the four slide animations once; later calls return at once.
     */
    public final void loadAnimations() {
        if (slideTopIn != null) {
            return;
        }
        slideTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        slideTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        slideBottomIn = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slideBottomOut = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
    }

    /**
     * Hiding runs the out animations, tells pageView the menu is gone and retries the error-reward
     * tip, which is skipped while the menu is up. Showing does the reverse and switches to
     * immersive mode. The argument only decides whether system bars are restored on hide.
     */
    public void toggleMenu(boolean isChapterListScroll2Top) {
        loadAnimations();
        if (topMenuLayout.getVisibility() == View.VISIBLE) {
            topMenuLayout.startAnimation(slideTopOut);
            bottomMenuLayout.startAnimation(slideBottomOut);
            topMenuLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.GONE);
            if (null != pageView) {
                pageView.setShowingMenu(false);
            }
            if (isChapterListScroll2Top) {
                restoreImmersiveMode();
            }
            scheduleErrorRewardTip();
            return;
        }
        if (null != pageView) {
            pageView.setShowingMenu(true);
        }
        topMenuLayout.setVisibility(View.VISIBLE);
        bottomMenuLayout.setVisibility(View.VISIBLE);
        topMenuLayout.startAnimation(slideTopIn);
        bottomMenuLayout.startAnimation(slideBottomIn);
        applyImmersiveMode();
    }

    /**
     * Does nothing while the top menu is visible.
     */
    public final void restoreImmersiveMode() {
        if (topMenuLayout.getVisibility() != View.VISIBLE) {
            ImmersiveUtils.hideSystemBars(this);
            ImmersiveUtils.showSystemBars(this);
        }
    }

    public final void applyImmersiveMode() {
        ImmersiveUtils.applyImmersive(this);
    }

    /**
     * Rebuilds the two-item selection menu with icons for the current style and a new
     * BubblePopupView stored in popupView; applyReadStyle calls it again after a style change.
     */
    public final void initPopupMenu() {
        boolean isDayStyle = settings.isDayStyle();
        popupMenuItems.clear();
        popupMenuItems.add(new BubblePopupView.MenuImgItem(getString(R.string.error_correction), isDayStyle ? R.drawable.icon_error_correction_white : R.drawable.icon_error_correction_white_night));
        popupMenuItems.add(new BubblePopupView.MenuImgItem(getString(R.string.complaint), isDayStyle ? R.drawable.icon_complaint_white : R.drawable.icon_complaint_white_night));
        popupView = new BubblePopupView(this);
        popupView.setShowTouchLocation(true);
        popupView.setFocusable(false);
        popupListListener = new BubblePopupView.PopupListListener() {
            @Override
            public boolean showPopupList(View view, View parentView, int position) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Item 0 opens the error-reward page for the selected paragraph, and item 1 opens
                // the report page. Both end by clearing the selection.
                if (position == 0) {
                    openErrorRewardPage();
                } else if (position == 1) {
                    // For novel 12, chapter 345 and no selected paragraph, the configured link
                    // gets "type=1&novelId=12&novelChapterId=345&correctionId=0&"; a selected
                    // paragraph inside the list adds "&paragraphId=" before correctionId.
                    String url = RemoteConfig.getConfig("app_h5_article_report_page").getLinkurl() + "type=" + 1;
                    url += "&novelId=" + currentChapter.getNovelId();
                    url += "&novelChapterId=" + currentChapter.getNovelChapterId();
                    int selectedParagrahIndex = pageView.getIndexesBySelectStr();
                    if (selectedParagrahIndex != -1 && currentChapter.getParagraphList() != null && currentChapter.getParagraphList().size() > selectedParagrahIndex) {
                        long currentParaId = currentChapter.getParagraphList().get(selectedParagrahIndex).getParagraphId();
                        url += "&paragraphId=" + currentParaId;
                    }
                    url += "&correctionId=" + 0 + "&";
                    BelsaVanReadActivity.this.startActivity(TaskContreActivity.buildIntent(getActivity(), url));
                }
                dismissSelection();
            }
        };
    }

    /**
     * A touch outside does not close it; the popup gets a paragraph index within currentChapter's
     * paragraph list.
     */
    public void showErrorTipPopup(int selectedParagraphPosition) {
        XPopup.Builder manager = new XPopup.Builder(getActivity());

        manager.dismissOnTouchOutside(false);
        BasePopupView p = new ErrorTipPopup(getActivity(), selectedParagraphPosition, currentChapter);
        manager.asCustom(p);
        p.show();
    }

    /**
     * The popup is centred between the two cursors whatever their order, then moved right by 12
     * dp: cursors at x 100 and 300 give 200 plus 12 dp. With less room above the left cursor than
     * the word size (through px2dp) plus 60 dp, it opens below, three fifths of the cursor height
     * down; otherwise above, word size plus 5 dp up. Pointer mode uses the right cursor's y.
     */
    public void showSelectionPopup(boolean isPointerMode) {
        float centerX;
        int popupListSeparation;
        if (cursorLeft.getX() - cursorRight.getX() > 0) {
            centerX = cursorRight.getX() + ((cursorLeft.getX() - cursorRight.getX()) / 2);
            popupListSeparation = DisplayUtils.dp2px(12);
        } else {
            centerX = cursorLeft.getX() + ((cursorRight.getX() - cursorLeft.getX()) / 2);
            popupListSeparation = DisplayUtils.dp2px(12);
        }
        float offsetX = centerX + popupListSeparation;
        float offsetY;
        if (cursorLeft.getY() - DisplayUtils.px2dp(settings.getReadWordSize()) - DisplayUtils.dp2px(60) < 0) {
            popupView.setShowBottom(true);
            offsetY = cursorLeft.getY() + (cursorLeft.getHeight() * 3 / 5);
        } else {
            popupView.setShowBottom(false);
            offsetY = cursorLeft.getY() - DisplayUtils.px2dp(settings.getReadWordSize()) - DisplayUtils.dp2px(5);
        }
        float popupY = isPointerMode ? cursorRight.getY() : offsetY;
        popupView.showPopupListWindow(drawerLayout, 0,
                offsetX, popupY, popupMenuItems, popupListListener, isPointerMode);
    }

    public final void showCorrectionVoteTip() {
        // The percentage comes from SharedPrefs. At 0 the tip never shows and at 100 it always
        // shows. Otherwise nextInt(100) must fall below it: a value of 30 passes for 0 to 29,
        // which is 30 in 100.
        int showVoteConfigPercent = SharedPrefs.getInt("app_config_correction_vote_show_percent", 0);
        if (showVoteConfigPercent == 0) {
            return;
        }
        if (!(showVoteConfigPercent == 100 ||
                new Random().nextInt(100) < showVoteConfigPercent)) {
            return;
        }
        // The current page index must exist in the loader's page list.
        if (pageLoader.getCurChapter() == null || pageLoader.getCurChapter().getTxtPageList() == null || pageLoader.getCurChapter().getTxtPageList().size() <= pageLoader.getPagePos()) {
            return;
        }
        TxtPage txtPage = (TxtPage) pageLoader.getCurChapter().getTxtPageList().get(pageLoader.getPagePos());
        List<Paragraph> paragraphs = txtPage.getParagraphs();
        List<String> lines = txtPage.getLines();
        List<Paragraph> paragraphsInThePage = new ArrayList<>();
        // Candidates are paragraphs on this page with at least one correction.
        if (paragraphs != null && paragraphs.size() > 0) {
            for (int i = 0; i < paragraphs.size(); i++) {
                if (paragraphs.get(i).getCorrectionNum() <= 0) {
                    continue;
                } else if (i == paragraphs.size() - 1 && !lines.get(lines.size() - 1).endsWith("\n")) {
                    // 本页最后一段未到段尾时不参与
                    continue;
                }
                paragraphsInThePage.add(paragraphs.get(i));
            }
            // One candidate is picked at random and found by paragraph id in currentChapter's full
            // list, so the popup gets the chapter-wide index. The chapter position check only
            // makes sure pageLoader points inside chapters.
            if (paragraphsInThePage.size() > 0) {
                int index = new Random().nextInt(paragraphsInThePage.size());
                int selectedParagraphPos = pageLoader.getChapterPos();
                if (selectedParagraphPos == -1 || selectedParagraphPos >= chapters.size()) {
                    return;
                }
                List<Paragraph> paragraphs1 = currentChapter.getParagraphList();
                if (paragraphs1 != null && paragraphs1.size() > 0) {
                    for (int i = 0; i < paragraphs1.size(); i++) {
                        if (paragraphsInThePage.get(index).getParagraphId() == paragraphs1.get(i).getParagraphId()) {
                            showErrorTipPopup(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * One attempt per activity: paragraphLocated is set even when nothing matched. A probe
     * Paragraph built from the parsed paragraphId is looked up with contains on each page, so
     * matching depends on Paragraph's equals; the first page holding it is shown.
     */
    public final void locateParagraph() {
        if (paragraphLocated || !needLocateParagraph) {
            return;
        }
        if (pageLoader != null) {
            TxtChapter curTxtChapter = pageLoader.getCurChapter();
            if (curTxtChapter != null) {
                List<TxtPage> pages = curTxtChapter.getTxtPageList();
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i) == null || pages.get(i).getParagraphs() == null) {
                        continue;
                    }
                    Paragraph paragraph = new Paragraph(IdParser.parseId(paragraphId));
                    if (pages.get(i).getParagraphs().contains(paragraph)) {
                        pageLoader.skipToPage(i);
                        break;
                    }
                }
            }
        }
        paragraphLocated = true;
    }

    public void setKeepScreenOn(boolean keep) {
        if (keep) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void clearKeepScreenOn() {
        setKeepScreenOn(false);
    }

    /**
     * When the adapter runs in chapters' order, the highlight is the loader's chapter index; when
     * reversed it is mirrored, so 50 chapters and index 3 highlight row 46. The argument scrolls
     * to that row (used when the drawer opens) or to the top (used after a sort change).
     */
    public final void refreshChapterList(boolean autoScrollToCurrent) {
        if (chapterAdapter.isLoadMoreEnabled()) {
            chapterAdapter.setSelectedPosition(pageLoader.getChapterPos());
            if (settings.isDayStyle()) {
                sortButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_b));
            } else {
                sortButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_h));
            }

        } else {
            chapterAdapter.setSelectedPosition(chapters.size() - 1 - pageLoader.getChapterPos());
            if (settings.isDayStyle()) {
                sortButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ascending_b));
            } else {
                sortButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ascending_h));
            }

        }
        chapterAdapter.notifyDataSetChanged();
        if (autoScrollToCurrent) {
            menuRecycler.getLayoutManager().scrollToPosition(chapterAdapter.getSelectedPosition());
        } else {
            menuRecycler.getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * Sets every menu icon and colour for the current style, marks the adapter clickable only in
     * day style, and redraws the chapter list.
     */
    public final void applyDayNightStyle() {
        applyBalanceStyle(settings.isDayStyle());
        if (settings.isDayStyle()) {
            chapterAdapter.setClickable(true);
            dayNightButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_night_b));
            shareButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_share_b));
            setFavoriteIconState(true);
            catalogButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_catalog_b));
            fontButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_font_b));
            topMenuLayout.setBackgroundResource(R.color.color_white_ffffff);
            bottomMenuLayout.setBackgroundResource(R.color.color_white_ffffff);
            leftMenuLayout.setBackgroundResource(R.color.color_white_ffffff);
            menuText.setTextColor(ContextCompat.getColor(mContext, R.color.black_222222));
            bookNameText.setTextColor(ContextCompat.getColor(mContext, R.color.black_222222));
            sortButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_b));
            rightReadTip.setImageResource(R.drawable.icon_error_rewarded_tip);
            helpButton.setImageResource(R.drawable.icon_error_rewarded_tip);
        } else {
            chapterAdapter.setClickable(false);
            dayNightButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_daytime));
            shareButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_share_h));
            setFavoriteIconState(false);
            catalogButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_catalog_h));
            fontButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_font_h));
            topMenuLayout.setBackgroundResource(R.color.black_222222);
            bottomMenuLayout.setBackgroundResource(R.color.black_222222);
            leftMenuLayout.setBackgroundResource(R.color.color_1c1c1c);
            menuText.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_999999));
            bookNameText.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_999999));
            sortButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_h));
            rightReadTip.setImageResource(R.drawable.icon_error_rewarded_tip_night);
            helpButton.setImageResource(R.drawable.icon_error_rewarded_tip_night);
        }
        chapterAdapter.notifyDataSetChanged();
    }

    /**
     * Only colours and the bottom background panels change here; the panel texts and which panel
     * shows are set by updateChapterPrice.
     */
    public final void applyBalanceStyle(boolean isDayStyle) {
        if (isDayStyle) {
            balanceAdequateLayout.setBackgroundResource(R.drawable.bg_balance_low);
            balanceLowLayout.setBackgroundResource(R.drawable.bg_balance_low);
            balanceAdequateContentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white_ffffff));
            balanceLowContentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white_ffffff));
            bottomBgLayout.setVisibility(View.GONE);
            bottomBgLowLayout.setVisibility(View.GONE);
            thankText.setTextColor(getResources().getColor(R.color.black_333333));
            thankLowText.setTextColor(getResources().getColor(R.color.black_333333));
            pointTipText.setTextColor(getResources().getColor(R.color.color_019118));
            agreeCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_selector));
            agreePayCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_selector));
            agreePayLowCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_selector));
            noTipText.setTextColor(getResources().getColor(R.color.color_gray_999999));
            pointTipLowText.setTextColor(getResources().getColor(R.color.color_019118));
            invitationText.setTextColor(getResources().getColor(R.color.color_white_ffffff));
            originalPointsText.setTextColor(getResources().getColor(R.color.color_ea4b48));
            originalPointsLowText.setTextColor(getResources().getColor(R.color.color_ea4b48));
            invitationLayout.setBackground(getResources().getDrawable(R.drawable.shape_green_copy_value_bg));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_integral);

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showVideoLowText.setTextColor(getResources().getColor(R.color.color_white_ffffff));
        } else {
            balanceAdequateLayout.setBackgroundResource(R.drawable.bg_balance_low_h);
            balanceLowLayout.setBackgroundResource(R.drawable.bg_balance_low_h);
            balanceAdequateContentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_161616));
            balanceLowContentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_161616));
            bottomBgLayout.setVisibility(View.VISIBLE);
            bottomBgLowLayout.setVisibility(View.VISIBLE);
            thankText.setTextColor(getResources().getColor(R.color.color999999));
            thankLowText.setTextColor(getResources().getColor(R.color.color999999));
            pointTipText.setTextColor(getResources().getColor(R.color.color_095314));
            noTipText.setTextColor(getResources().getColor(R.color.gray_444444));
            originalPointsText.setTextColor(getResources().getColor(R.color.color_b02e2f));
            originalPointsLowText.setTextColor(getResources().getColor(R.color.color_b02e2f));
            pointTipLowText.setTextColor(getResources().getColor(R.color.color_095314));
            invitationLayout.setBackground(getResources().getDrawable(R.drawable.shape_green_copy_value_bg_h));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_integral_h);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            agreeCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_selector_h));
            agreePayCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_selector_h));
            agreePayLowCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_selector_h));
            invitationText.setTextColor(getResources().getColor(R.color.color_CDCDCD));
            showVideoLowText.setTextColor(getResources().getColor(R.color.color_9da89f));
        }
    }

    /**
     * Saves locally through BookService only when the reader was not opened from a record, the
     * novel id is not blank, page status is 2 and both positions are known. Returns whether it
     * saved; it runs on finish and before each read-record message.
     */
    public boolean saveLastReadPosition() {
        if (isFromCorrectionRecord || isFromVoteRecord) {
            return false;
        }
        if (StringUtils.isBlank("" + novel.getNovelId())) {
            return false;
        } else if (pageLoader.getPageStatus() != 2) {
            return false;
        } else if (-1 == pageLoader.getChapterPos() || -1 == pageLoader.getPagePos()) {
            return false;
        }
        novel.setLastReadPosition(pageLoader.getPagePos());
        ChapterBean chapter = chapters.get(pageLoader.getChapterPos());
        novel.setHisttoryChapterNum(chapter.getChapterNo());
        BookService.getInstance().saveOrUpdateChapter(novel);
        return true;
    }

    /**
     * Wires every click, touch and page callback. It needs initViews to have run, since it reads
     * pageLoader, chapterAdapter, fontSettingMenu and, inside the touch callbacks, popupView.
     */
    public void setupListeners() {
        helpButton.setOnClickListener(this::onErrorHelpClick);
        rightReadTip.setOnClickListener(this::onHelpClick);
        lightLayout.setOnClickListener(this::onDayNightClick);
        autoPayLayout.setOnClickListener(this::toggleAgreeCheckBox);
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedScope = "AllChapter";
                } else {
                    selectedScope = "";
                }
            }
        });
        // Purchase path, reached directly or from onPayClick; fast repeat clicks are dropped. The
        // current chapter's cached file is deleted before pageLoader.refreshChapter asks for
        // "ThisChapter" in selectedScope. A reply with text is swapped in, neighbours are
        // prefetched, the paywall is cleared and message 5 is sent.
        subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
                isRewardPending = false;
                chapterService.deleteChapterCacheFile(chapters.get(pageLoader.getChapterPos()));
                pageLoader.refreshChapter(chapters.get(pageLoader.getChapterPos()), "ThisChapter", selectedScope, new ResultCallback() {
                    @Override
                    public void onFinish(Object o, int selectedChapter) {
                        if (!(o instanceof ChapterBean)) {
                            return;
                        }
                        ChapterBean mC = (ChapterBean) o;
                        ChapterBean mOriginalChapter = chapters.get(pageLoader.getChapterPos());

                        if (mC != null && !TextUtils.isEmpty(mC.getContent())) {
                            replaceChapter(mC);
                            prefetchNeighbors(pageLoader.getChapterPos());
                            isVipChapter = false;
                            applyVipChapterState();
                            handler.sendEmptyMessage(5);
                            adequateBalanceLayout.setVisibility(View.GONE);
                            lowBalanceLayout.setVisibility(View.GONE);
                            // Dispatch runs on the app executor; sendChapterMessage posts 6 with
                            // the bean, or 7 when offline, and only while the page status is 1.
                            MyApplication.getInstance().execute(() -> sendChapterMessage(mC));
                        }
                    }

                    private void sendChapterMessage(ChapterBean chapterBean) {
                        if (pageLoader == null) {
                            return;
                        }
                        if (pageLoader.getPageStatus() != 1) {
                            return;
                        }
                        if (!NetStatus.isConnected()) {
                            handler.sendMessage(handler.obtainMessage(7));
                        } else {
                            Message message = handler.obtainMessage(6);
                            message.obj = chapterBean;
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Exception handledException) {
                    }
                });
            }
        });
        // Three outcomes. With no token, login opens. With isFreeReadAfterAds set and a ready ad,
        // the ad plays and rewards through adRewardListener. Otherwise the panel goes back to the
        // task wording and the activity centre opens with request code 12, whose result reloads
        // the balance.
        invitationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(UserAccount.getToken())) {
                    new LoginDialog().open(mContext);
                } else if (isFreeReadAfterAds && adTaskManager != null && adTaskManager.isReady()) {
                    adTaskManager.showTask(adRewardListener);
                } else {
                    showVideoLowText.setText(R.string.completing_tasks_earn_points_no_symbol);
                    pointTipLowText.setText(getString(R.string.spend_points, "" + currentChapter.getGold()));
                    startActivityForResult(TaskContreActivity.buildIntentWithType(mContext, RemoteConfig.getConfig("app_h5_activity_center").getLinkurl(), "app_h5_activity_center"), 12);
                }
            }
        });
        showTaskDialogButton.setOnClickListener(this::onShowTaskDialogClick);
        showTaskDialogOrPayLayout.setOnClickListener(this::onPayClick);
        sortButton.setOnClickListener(this::onRefreshClick);
        guideLayout.setOnClickListener(this::onGuideClick);
        drawerLayout.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                return false;
            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            // Each opening highlights and scrolls to the current chapter.
            @Override
            public void onDrawerOpened(View drawerView) {
                refreshChapterList(true);
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }
        });
        chapterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rows map back to chapters through the order flag: with the list reversed and 50
                // chapters, row 0 is chapter 49. The jump opens the chapter at page 0.
                int chapterPosition = !chapterAdapter.isLoadMoreEnabled() ? chapters.size() - 1 - position : position;
                loadChapterAndSkipTo(chapterPosition, 0);
                drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        menuLayout.setOnClickListener(this::onMenuLayoutClick);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (novel != null && !TextUtils.isEmpty("" + novel.getNovelId())) {
                    dismissMenus();
                    NovelNavigator.shareNovel(BelsaVanReadActivity.this, "" + novel.getNovelId());
                }
            }
        });
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenus();
                if (novel.getNovelCollect().equals("1")) {
                    return;
                }
                collectHelper.addCollect(mContext, UserAccount.getToken(), "" + novel.getNovelId(), new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        LiveDataBus.get().with(MessageKey.AddToBookrack).postValue(novel);
                        ToastUtils.showSuccess(mContext, mContext.getResources().getString(R.string.addToMyCollectSuccess));
                        novel.setNovelCollect("1");
                        setFavoriteIconState(settings.isDayStyle());
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }
        });
        leftDiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BelsaVanReadActivity.this.finish();
            }
        });
        frontButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSettingMenu.initView();
                fontSettingMenu.setVisibility(View.VISIBLE);
                fontSettingMenu.startAnimation(slideBottomIn);
            }
        });
        pageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void center() {
                // A tap while the selection popup is showing only clears the selection.
                if (popupView.isShowing) {
                    dismissSelection();
                    return;
                }
                BelsaVanReadActivity.this.toggleMenu(true);
            }

            @Override
            public void nextPage(boolean hasNext) {
                if (popupView.isShowing) {
                    dismissSelection();
                    return;
                }
                // Forward turns count towards the interstitial. Once the count reaches adPosition
                // and the ad is ready, the ad shows, the count resets and a new threshold is
                // drawn; when no ad shows, the vote tip may show instead. With adPosition 5 the
                // fifth forward turn is the first to try, and each later turn tries again until an
                // ad shows.
                isRewardPending = false;
                if (hasNext) {
                    pageTurnCount++;
                    if (pageTurnCount >= adPosition) {
                        if (adPopup != null) {
                            adPopup.checkReady(new AdPopup.ReadyListener() {
                                @Override
                                public void onReady(boolean isReady) {
                                    if (isReady) {
                                        adPopup.showAd("novel_chapter_page_insret");
                                        pageTurnCount = 0;
                                        adPosition = randomAdPosition("novel_chapter_page_insret");
                                    } else {
                                        showCorrectionVoteTip();
                                    }
                                }
                            });
                        } else {
                            showCorrectionVoteTip();
                        }
                    } else {
                        showCorrectionVoteTip();
                    }
                }
            }

            @Override
            public void onIconClick(int position) {
                dismissSelection();
                BelsaVanReadActivity.this.showErrorTipPopup(position);
            }

            @Override
            public void onLongPress(boolean isPointerMode) {
                if (!pageView.isRunning() && !popupView.isShowing) {
                    refreshSelection();
                    BelsaVanReadActivity.this.showSelectionPopup(isPointerMode);
                }
            }

            @Override
            public boolean onTouch() {
                // While either pay panel is visible, turning forward is blocked and turning back
                // is blocked only on chapter 0. The method returns true only when no menu was
                // closed and the drawer is hidden.
                int visibility = lowBalanceLayout.getVisibility();
                boolean handled = false;
                if (visibility != View.VISIBLE && adequateBalanceLayout.getVisibility() != View.VISIBLE) {
                    pageView.setCanNextPage(true);
                    pageView.canPrex = true;
                } else {
                    pageView.setCanNextPage(false);
                    if (pageLoader.getChapterPos() == 0) {
                        pageView.canPrex = false;
                    } else {
                        pageView.canPrex = true;
                    }
                }
                return !dismissMenus() && !drawerLayout.isDrawerVisible(Gravity.START) ? true : handled;
            }

            @Override
            public void onTouchClearCursor() {
                dismissSelection();
            }

            @Override
            public void prePage() {
                if (popupView.isShowing) {
                    dismissSelection();
                    return;
                }
                // A backward turn sets isRewardPending and hides the pay panels; message 6 later
                // uses the flag to open a chapter at its last page. The ad count steps back, but
                // not below 0.
                isRewardPending = true;
                applyVipChapterState();
                lowBalanceLayout.setVisibility(View.GONE);
                adequateBalanceLayout.setVisibility(View.GONE);
                if (pageTurnCount != 0) {
                    pageTurnCount--;
                }
            }

            @Override
            public void cancel() {
            }
        });
        scheduleErrorRewardTip();
        // pageCount and chapterId belong to this listener: onPageCountChange and onChapterChange
        // fill them, and onPageChange sends them with each read record.
        pageLoader.setOnPageChangeListener(new OnPageChangeListener() {
            public int pageCount = 0;
            public long chapterId = 0L;

            @Override
            public void onChapterChange(int pos) {
                // Ignored while a reward reload runs. Otherwise the index is stored, the pay
                // panels are refreshed when the bean has text and paragraphs, and the chapter and
                // its neighbours are preloaded.
                if (isRewarding) {
                    return;
                }
                selectedChapterPos = pos;
                chapterId = chapters.get(pos).getNovelChapterId();
                if (chapters.get(pos) != null) {
                    if (!TextUtils.isEmpty(chapters.get(pos).getContent()) && !chapters.get(pos).getParagraphList().isEmpty()) {
                        updateChapterPrice(chapters.get(pos));
                    }
                    preloadChapter(pos);
                }
            }

            @Override
            public void onPageChange(int pos) {
                // Repeated reports of the same page are dropped, so a record message goes out only
                // when the page changes.
                if (lastPagePos == pos) {
                    return;
                }
                lastPagePos = pos;
                Message message = handler.obtainMessage(4);
                message.obj = new SaveReadRecordReq("" + novel.getNovelId(), "" + chapterId, "");
                message.arg1 = pageCount;
                handler.sendMessage(message);
            }

            @Override
            public void onPageChangeShowPosition(int x, int y, int paragraphIndex) {
                Boolean noShadow = Boolean.FALSE;
                // Shows the correction guide at most once: after the first-run guide is gone and
                // before show_content_correction is stored. The screen quarter holding (x, y)
                // picks the popup: x at or past half the width gives a right variant, y at or past
                // half the height a bottom one. On a 1080 × 2340 screen, (800, 1500) gives
                // bottom-right. Closing any variant opens the error tip for paragraphIndex.
                if (correctionGuideShown) {
                    return;
                }
                if (!SharedPrefs.getBoolean("showGuideKeyNew", true) && !SharedPrefs.getBoolean("show_content_correction", false)) {
                    correctionGuideShown = true;
                    SharedPrefs.putBoolean("show_content_correction", true);
                    if (x >= DisplayUtils.getScreenSize(BelsaVanReadActivity.this)[0] / 2) {
                        if (y >= DisplayUtils.getScreenSize(BelsaVanReadActivity.this)[1] / 2) {
                            BasePopupView popup = new GuideBottomRightPopup(getActivity());
                            popup.getPopupContentView().measure(0, 0);
                            int measuredWidth = popup.getPopupContentView().getMeasuredWidth();
                            int measuredHeight = popup.getPopupContentView().getMeasuredHeight();
                            XPopup.Builder builder = new XPopup.Builder(getActivity());
                            builder.hasShadowBg(noShadow);
                            // Right variants end 35 px past x. Bottom variants sit their full
                            // height plus dp_22 above y, and top variants start at y.
                            builder.offsetX(x - measuredWidth + 35);
                            builder.offsetY(y - measuredHeight
                                    - BelsaVanReadActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_22));
                            builder.setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    BelsaVanReadActivity.this.showErrorTipPopup(paragraphIndex);
                                }

                                @Override
                                public void onCreated(BasePopupView popupView) {
                                }

                                @Override
                                public void beforeShow(BasePopupView popupView) {
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                }

                                @Override
                                public boolean onBackPressed(BasePopupView popupView) {
                                    return false;
                                }
                            });
                            builder.asCustom(popup);
                            popup.show();
                        } else {
                            BasePopupView popup = new GuideTopRightPopup(getActivity());
                            popup.getPopupContentView().measure(0, 0);
                            int measuredWidth = popup.getPopupContentView().getMeasuredWidth();
                            XPopup.Builder builder = new XPopup.Builder(getActivity());
                            builder.hasShadowBg(noShadow);
                            builder.offsetX(x - measuredWidth + 35);
                            builder.offsetY(y);
                            builder.setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    BelsaVanReadActivity.this.showErrorTipPopup(paragraphIndex);
                                }

                                @Override
                                public void onCreated(BasePopupView popupView) {
                                }

                                @Override
                                public void beforeShow(BasePopupView popupView) {
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                }

                                @Override
                                public boolean onBackPressed(BasePopupView popupView) {
                                    return false;
                                }
                            });
                            builder.asCustom(popup);
                            popup.show();
                        }
                    } else if (y >= DisplayUtils.getScreenSize(BelsaVanReadActivity.this)[1] / 2) {
                        BasePopupView popup = new GuideBottomLeftPopup(getActivity());
                        popup.getPopupContentView().measure(0, 0);
                        popup.getPopupContentView().getMeasuredWidth();
                        int measuredHeight = popup.getPopupContentView().getMeasuredHeight();
                        XPopup.Builder builder = new XPopup.Builder(getActivity());
                        builder.hasShadowBg(noShadow);
                        // Left variants start 40 px left of x.
                        builder.offsetX(x - 40);
                        builder.offsetY(y - measuredHeight
                                - BelsaVanReadActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_22));
                        builder.setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                BelsaVanReadActivity.this.showErrorTipPopup(paragraphIndex);
                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {
                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {
                            }

                            @Override
                            public void onShow(BasePopupView popupView) {
                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return false;
                            }
                        });
                        builder.asCustom(popup);
                        popup.show();
                    } else {
                        XPopup.Builder builder = new XPopup.Builder(getActivity());
                        builder.hasShadowBg(noShadow);
                        builder.offsetX(x - 40);
                        builder.offsetY(y);
                        builder.setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                BelsaVanReadActivity.this.showErrorTipPopup(paragraphIndex);
                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {
                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {
                            }

                            @Override
                            public void onShow(BasePopupView popupView) {
                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return false;
                            }
                        });
                        BasePopupView popup = new GuideTopLeftPopup(getActivity());
                        builder.asCustom(popup);
                        popup.show();
                    }
                }
            }

            @Override
            public void onPageCountChange(int count) {
                pageCount = count;
            }

            @Override
            public void onCategoryFinish(List<ChapterBean> list) {
            }

            @Override
            public void requestChapters(List<ChapterBean> list) {
            }
        });
        // Only a text size change reaches the loader; a page mode change does nothing here.
        fontSettingMenu.setCallbacks(this, new FontSettingMenu.MenuCallback() {
            @Override
            public void onTextSizeChange() {
                pageLoader.setTextSize();
            }

            @Override
            public void onPageModeChange() {
            }
        });
    }

    /**
     * Fetches the chapters before and after i where they exist: index 0 fetches only 1, the last
     * index only the one before it, and a one-chapter list fetches nothing.
     */
    public final void prefetchNeighbors(int i) {
        if (i == 0) {
            if (i + 1 < chapters.size()) {
                fetchChapterAtLast(i + 1);
            }
        } else if (i == chapters.size() - 1) {
            fetchChapterAt(i - 1);
        } else {
            fetchChapterAt(i - 1);
            fetchChapterAtLast(i + 1);
        }
    }

    /**
     * Skips the request when full content is exactly "true"; a reply with text is swapped into
     * chapters. fetchChapterAtLast does the same under its own log tags.
     */
    public final void fetchChapterAt(int idx) {
        AppLog.log("position:", "position:" + idx);
        ChapterBean adjacentChapter = chapters.get(idx);
        if (adjacentChapter != null && (TextUtils.isEmpty(adjacentChapter.getFullContent()) || !adjacentChapter.getFullContent().equals("true"))) {
            AppLog.log("position:", "position:" + idx);
            requestChapterContent(adjacentChapter, false, new ResultCallback() {
                @Override
                public void onError(Exception exc) {
                    AppLog.log("position:", "position:" + exc.getMessage());
                }

                @Override
                public void onFinish(Object obj, int i) {
                    if (!(obj instanceof String) && obj instanceof ChapterBean) {
                        ChapterBean chapterBean = (ChapterBean) obj;
                        if (chapterBean != null && !TextUtils.isEmpty(chapterBean.getContent())) {
                            replaceChapter(chapterBean);
                            AppLog.log("position:", "position:" + chapterBean.toString());
                        }
                    }
                }
            });
        }
    }

    public final void fetchChapterAtLast(int idx) {
        AppLog.log("positionlast:", "positionlast:" + idx);
        ChapterBean adjacentChapter = chapters.get(idx);
        if (adjacentChapter != null && (TextUtils.isEmpty(adjacentChapter.getFullContent()) || !adjacentChapter.getFullContent().equals("true"))) {
            AppLog.log("positionlast:", "positionlast:" + idx);
            requestChapterContent(adjacentChapter, false, new ResultCallback() {
                @Override
                public void onError(Exception exc) {
                    AppLog.log("position:", "position:" + exc.getMessage());
                }

                @Override
                public void onFinish(Object obj, int i) {
                    if (!(obj instanceof String) && obj instanceof ChapterBean) {
                        ChapterBean chapterBean = (ChapterBean) obj;
                        if (chapterBean != null && !TextUtils.isEmpty(chapterBean.getContent())) {
                            replaceChapter(chapterBean);
                            AppLog.log("positionlast:", "positionlast:" + chapterBean.toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * Called when a rewarded ad completes. isRewarding blocks onChapterChange until the callback,
     * and the cached file is deleted before pageLoader.rewardChapter reloads the chapter. A reply
     * with text replaces the bean, clears the paywall and posts 6 (7 when offline) from the
     * executor. Unlike the other senders, this one does not check page status.
     */
    public final void rewardChapter() {
        isRewardPending = false;
        chapterService.deleteChapterCacheFile(chapters.get(pageLoader.getChapterPos()));
        isRewarding = true;
        PageLoader loader = pageLoader;
        loader.rewardChapter(chapters.get(loader.getChapterPos()), new ResultCallback() {
            private void sendChapterMessage(ChapterBean chapterBean) {
                if (pageLoader == null) {
                    return;
                }
                if (!NetStatus.isConnected()) {
                    handler.sendMessage(handler.obtainMessage(7));
                } else {
                    Message message = handler.obtainMessage(6);
                    message.obj = chapterBean;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Exception e) {
                // 错误处理
                isRewarding = false;
            }

            @Override
            public void onFinish(Object obj, int i) {
                if (!(obj instanceof ChapterBean)) {
                    return;
                }
                isRewarding = false;
                ChapterBean c = (ChapterBean) obj;

                if (chapters == null || pageLoader == null) {
                    return;
                }

                AppLog.log("reward", "reward:" + chapters.get(pageLoader.getChapterPos()).toString() + ".......");

                if (c == null || TextUtils.isEmpty(c.getContent())) {
                    return;
                }
                replaceChapter(c);
                isVipChapter = false;
                applyVipChapterState();
                adequateBalanceLayout.setVisibility(View.GONE);
                lowBalanceLayout.setVisibility(View.GONE);
                MyApplication.getInstance().execute(() -> sendChapterMessage(c));
            }

        });
    }

    /**
     * Hides the cursors and selection popup and clears the selection in pageView. Taps, page
     * turns, popup item clicks and finish all call it.
     */
    public final void dismissSelection() {
        cursorLeft.setVisibility(View.INVISIBLE);
        cursorRight.setVisibility(View.INVISIBLE);
        popupView.hidePopupListWindow();
        pageView.clearSelect();
    }

    /**
     * Preload form of loadChapter; preloadChapter uses it.
     */
    public final void loadChapterDirect(String bookId, String charId, int i, long startPage) {
        loadChapter(bookId, charId, i, startPage, true);
    }

    /**
     * Sends AddParagraphCorrectionNum bus events to onCorrectionNumUpdated, with this activity
     * passed as the observer's owner.
     */
    public final void observeCorrectionUpdates() {
        LiveDataBus.get().with(MessageKey.AddParagraphCorrectionNum).observe(this, o -> onCorrectionNumUpdated(o));
    }

    public final void applyVipChapterState() {
        if (pageView != null) {
            pageView.setVipChapter(isVipChapter);
        }
    }

    /**
     * With autoHideSeconds at 0 the screen stays on. Otherwise the elapsed time is subtracted: 60
     * s with 45 000 ms elapsed keeps the screen on and clears the flag 15 000 ms later. When no
     * time remains, the flag is cleared at once.
     */
    public final void initLoadingTimer() {
        if (autoHideSeconds <= 0) {
            setKeepScreenOn(true);
            return;
        }

        int remainingMs = autoHideSeconds * 1000 - ElapsedTimer.getElapsedMillis(this);
        if (remainingMs > 0) {
            handler.removeCallbacks(hideMenuRunnable);
            setKeepScreenOn(true);
            handler.postDelayed(hideMenuRunnable, remainingMs);
        } else {
            setKeepScreenOn(false);
        }
    }

    /**
     * Locating applies only to vote-record launches that carry a paragraphId.
     */
    public final void checkNeedLocate() {
        if (isFromVoteRecord && !TextUtils.isEmpty(paragraphId))
            needLocateParagraph = true;
        else needLocateParagraph = false;
    }

    public final void loadChapter(String novelID, String chapterID, int chapterPosition, long chapterNumber, boolean isPreload) {

        // A preload is skipped for a chapter that already holds full content "true", text and
        // paragraphs, and that chapter may show a one-time toast instead. Non-preload calls always
        // send the request.
        if (isPreload && chapterPosition > -1 && chapterPosition < chapters.size() && chapters.get(chapterPosition) != null && !TextUtils.isEmpty(chapters.get(chapterPosition).getFullContent()) && chapters.get(chapterPosition).getFullContent().equals("true") && !TextUtils.isEmpty(chapters.get(chapterPosition).getContent()) && !chapters.get(chapterPosition).getParagraphList().isEmpty()) {
            if (chapters.get(chapterPosition).getShowAutoPay() == 1 && !TextUtils.isEmpty(chapters.get(chapterPosition).getShowTipByVipPay())) {
                // showTipByVipPay is split on "|": "1|text" toasts text, and any other first field
                // shows nothing. Both fields are cleared afterwards, so the toast appears at most
                // once per bean.
                String[] split = chapters.get(chapterPosition).getShowTipByVipPay().split("\\|");
                if (split.length > 1 && "1".equals(split[0])) {
                    if (mContext != null) {
                        ToastUtils.show(mContext, "" + split[1]);
                    } else {
                        ToastUtils.show(MyApplication.getContext(), "" + split[1]);
                    }
                }
                chapters.get(chapterPosition).setShowAutoPay(0);
                chapters.get(chapterPosition).setShowTipByVipPay("");
            }
            return;
        }
        PostEngine.request(new ReadCurrentChapterReq(UserAccount.getToken(), novelID, chapterID), mContext, new RtReqCallBack<ChapterBean>() {

            @Override
            public void onSuccess(ChapterBean chapterBean) {
                // A reply is used only when it has text and chapterPosition lies inside the list.
                // The pay panels are refreshed only when it is the selected chapter, while the
                // novel's history id moves to it in every case.
                if (chapterBean == null || TextUtils.isEmpty(chapterBean.getContent()) || chapters == null || chapters.size() <= chapterPosition) {
                    return;
                }

                ChapterBean sC = chapters.get(selectedChapterPos);

                if (sC != null && chapterBean.getChapterNo() == sC.getChapterNo()) {
                    updateChapterPrice(chapterBean);
                }
                AppLog.log("position123:", "position123:" + chapterBean.toString());

                novel.setHistoryChapterId("" + chapterBean.getNovelChapterId());
                replaceChapter(chapterBean);
                if (!isPreload) {
                    handler.sendEmptyMessage(5);
                }

                // Dispatch runs on the app executor; message 6 goes out only while page status is
                // 1, and 7 when offline.
                MyApplication.getInstance().execute(() -> sendChapterMessage(chapterBean));
                AppLog.print("==================================" + chapterPosition + "cb:" + chapterBean);
            }

            private void sendChapterMessage(ChapterBean chapterBean) {
                if (pageLoader == null) {
                    return;
                }
                if (pageLoader.getPageStatus() != 1) {
                    return;
                }
                if (!NetStatus.isConnected()) {
                    handler.sendMessage(handler.obtainMessage(7));
                } else {
                    Message message = handler.obtainMessage(6);
                    message.obj = chapterBean;
                    handler.sendMessage(message);
                }
            }
        });
    }
}
