package com.sky.novel.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.core.MessageType;
import com.app.common.bus.BusKeys;
import app.core.common.user.UserManager;
import lib.core.app.util.AdConfig;
import com.app.common.util.ClickUtil;
import com.app.common.util.InterstitialAdHelper;
import com.app.common.util.LinkConfig;
import appcore.shared.core.utils.NativeAdManager;
import com.app.common.util.RewardAdHelper;
import com.app.common.util.ScreenUtil;
import com.app.common.util.ToastUtil;
import com.app.common.util.login.LoginLauncher;
import com.app.core.callback.CollectCallback;
import com.app.core.callback.TxtCallback;
import com.app.core.collect.CollectHelper;
import com.app.core.event.ChapterLoadEvent;
import com.app.core.event.ClearCursorEvent;
import com.app.core.event.HideSystemBarEvent;
import com.app.core.event.NextPageEvent;
import com.app.core.event.RewardEvent;
import com.app.core.ui.popup.AddBookshelfPopup;
import com.app.core.ui.popup.CorrectionPopup;
import com.app.core.ui.popup.ErrorRewardedTipPopup;
import com.app.core.ui.popup.FreeAdPopup;
import com.app.core.ui.popup.SharePopup;
import com.app.core.util.BaseObserver;
import com.app.core.util.BrightnessUtil;
import com.app.core.util.ChapterManager;
import com.app.core.util.LoginUtil;
import com.app.core.util.MemoryCache;
import com.app.core.util.NumberUtil;
import com.app.core.util.ReadModeUtil;
import com.app.core.util.SettingStore;
import com.app.core.util.StringUtil;
import com.app.core.util.SystemBarUtil;
import com.app.core.util.view.BackgroundUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.livebus.lib.core.bus.LiveDataBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mcs.viewpager.OrientationViewPager;
import com.mopub.nativeads.NativeAd;
import com.pointsculture.finovel.R;
import com.sky.novel.MyApplication;
import com.sky.novel.adaper.BookPageAdapter;
import com.sky.novel.adaper.VerticalBookPageAdapter;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetDetectionErrorCorrection;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import toolkit.lib.core.util.LogUtil;
import common.lib.core.utils.SharedPrefs;

import xyz.jaldedex.myreader.entity.Setting;
import xyz.jaldedex.myreader.greendao.service.BookService;
import xyz.jaldedex.myreader.widget.BubblePopupView;
import xyz.jaldedex.myreader.widget.page.BackGroundView;
import xyz.jaldedex.myreader.widget.page.DepthPageTransformer;
import xyz.jaldedex.myreader.widget.page.DrawConfig;
import xyz.jaldedex.myreader.widget.page.TxtChapter;
import xyz.jaldedex.myreader.widget.page.TxtPage;
import xyz.jaldedex.myreader.widget.page2.TxtLine;

/**
 * Activity that owns pageList and the counters shared by the pager listener, the scroll listener,
 * the ad helpers and the EventBus handlers; every change to pageList is followed by notifying both
 * adapters, because both wrap the same list.
 */
public class ReadActivity extends BaseActivity {
    /**
     * Static, so it is shared by every ReadActivity and outlives this one. It indexes chapterBeans
     * and chapterList, which stay in the same order; the sort toggle reverses only catalogBeans.
     */
    public static int currentChapter;
    /**
     * 1 enables the correction menu entry and tip icons, 0 disables them. It is set from
     * MessageType.
     */
    public static int correctionStatus;
    /**
     * Static, and reset to 0 in onCreate and just before pointAdHelper2 is shown. loadRewardPage
     * reads it: 0 reloads the current chapter after a reward, and any other value takes the
     * ad-free path that removes ad pages.
     */
    public static int rewardStatus;
    /**
     * Static. When true, onResume posts the current page on EventBus, but only while the reader is
     * on index 0 of a non-empty pageList.
     */
    public static boolean postPageOnResume;
    /**
     * Static, filled from AdConfig in onCreate. When false, every native-ad branch falls back to
     * interstitials or to the correction check.
     */
    public static boolean isNativeAdEnabled;
    /**
     * 1 once a reward ad was shown from an ad page.
     */
    public static int adMode;
    /**
     * Set from the Intent. Together with isFromCorrectionRecord it stops saveReadProgress and
     * reportReadRecord from doing anything.
     */
    public boolean isFromVoteRecord;
    public Animation bottomInAnim;
    public Animation topInAnim;
    /**
     * Bubble menu shown over a text selection. Several paths check its isShowing flag first and
     * only close it, which turns that tap into a dismissal.
     */
    public BubblePopupView popupView;
    public RewardAdHelper.RewardCallback rewardCallback;
    public LinearLayout leftMenuLayout;
    /**
     * Chapter index of the current text selection, set by onTextSelected. The report,
     * correction-count and error-reward paths read it, not currentChapter.
     */
    public int currentChapterIdx;
    public RewardAdHelper pointAdHelper2;
    /**
     * Forward page turns in page mode needed before a native ad page is inserted. It is compared
     * with pageCounter and redrawn by getAdTypeOf after each insertion.
     */
    public int leftRightAdInterval;
    public LinearLayout menuButton;
    public RecyclerView bookRecyclerView;
    public RecyclerView menuRecyclerView;
    public ImageView lightIcon;
    /**
     * Paragraph id from the Intent. When it is not empty, onChaptersLoaded opens the page that
     * holds this paragraph instead of the saved progress.
     */
    public String paragraphId;
    /**
     * Last RecyclerView scroll state. The onTouch callback lets touches through in scroll mode
     * only while it is 0 (idle).
     */
    public int scrollState;
    /**
     * Forward page turns in page mode since the last native ad page. Backward turns lower it
     * again, never below 0.
     */
    public int pageCounter;
    public DrawerLayout drawerLayout;
    public View bottomDivider;
    public LinearLayout readContentView;
    public ImageView flashbackIcon;
    public RelativeLayout containerLayout;
    public View topDivider;
    public VerticalBookPageAdapter verticalAdapter;
    public TextView bookNameText;
    public BookPageAdapter bookPageAdapter;
    /**
     * Forward page turns in scroll mode needed before a native ad page is inserted, compared with
     * chapterAdCount.
     */
    public int upDownAdInterval;
    public ImageView catalogIcon;
    public OrientationViewPager viewPager;
    public AppBarLayout topMenuLayout;
    public ImageView rightReadTitle;
    /**
     * Forward page turns in page mode counted toward the interstitial; tryShowInsertAd shows the
     * ad once it reaches adThreshold.
     */
    public int pageAdCounter;
    public FrameLayout guideFrame;
    public Setting settings;
    public OrientationViewPager.OnPageChangeListener pageChangeListener;
    public ImageView rightReadTip;
    public BackGroundView backGroundView;
    public BookService bookService;
    public RelativeLayout guideLayout;
    public InterstitialAdHelper insertAdHelper;
    /**
     * Interstitial threshold drawn by getAdTypeOf for the insert ad position, and redrawn after
     * each successful show.
     */
    public int adThreshold;
    /**
     * Forward page settles in scroll mode since the last native ad page; backward settles lower it
     * while it is above 0.
     */
    public int chapterAdCount;
    public BubblePopupView.PopupListListener popupListListener;
    /**
     * Holds the bookshelf helper used by the favourite button; despite the name it is used only
     * for addToBookshelf.
     */
    public CollectHelper errorCallback;
    /**
     * Index in pageList of the last text page (type 0) the reader settled on. saveReadProgress
     * falls back to it when the current page has chapterPos -1.
     */
    public int savedPageIndex;
    /**
     * True while a text selection and its popup are active. The battery receiver skips redraws
     * while it is set, and hidePopupAndCursor clears it.
     */
    public boolean isLoading;
    public ImageView favoriteIcon;
    /**
     * Paragraph index inside the selected chapter, set by onTextSelected. openReportPage and
     * showErrorRewardDialog use it; -1 leaves the paragraph out of the report.
     */
    public int paragraphIndex;
    public NovelBean novelBean;
    public LinearLayout bottomMenuLayout;
    public ImageView shadowView;
    public ImageView shareIcon;
    public Animation bottomOutAnim;
    /**
     * Index into pageList of the page on screen. The pager's onPageSelected, the scroll listener
     * on idle and jumpToChapter update it, and most other methods read it.
     */
    public int currentPageIndex;
    /**
     * Set once the error-reward rule tip has actually been shown by showRuleTip's timer task.
     */
    public boolean isRuleTipShown;
    public TextView menuText;
    public RewardAdHelper pointAdHelper;
    public RelativeLayout guideLayout2;
    /**
     * Cleared whenever loadChapter finishes, whether it succeeds or fails.
     */
    public boolean isPageLocked;
    public boolean isFromCorrectionRecord;
    /**
     * Page index from the previous settle. Comparing it with the new index tells a forward move
     * from a backward one, which decides whether ad counters rise or fall.
     */
    public int lastPageIndex;
    public ImageView moreIcon;
    /**
     * Chapter index the reader entered on. shouldShowAddToShelf measures the distance travelled
     * from it.
     */
    public int savedChapterIndex;
    public Animation topOutAnim;
    public LinearLayout distributionLayout;
    public TextView backText;
    public LinearLayout lightLayout;
    public FontSettingMenu fontSettingMenu;
    /**
     * Catalogue adapter over catalogBeans. Its load-more flag is used to record the sort order:
     * enabled means catalogBeans is in chapterList order, disabled means reversed.
     */
    public MyCommonAdapter<ChapterBean> chapterAdapter;
    /**
     * Chapter list in book order, copied from MemoryCache in onCreate. currentChapter,
     * savedChapterIndex and the reversed-row conversions all index into it.
     */
    public List<ChapterBean> chapterList = new ArrayList<>();
    /**
     * 目录数据
     */
    public List<ChapterBean> chapterBeans = new ArrayList<>();
    /**
     * The catalogue's rows, in the order the sort toggle chose.
     */
    public List<ChapterBean> catalogBeans = new ArrayList<>();
    /**
     * Pages shown by both adapters. Text pages carry chapterPos and position (the page number
     * within that chapter), so one list can hold pages from several chapters next to each other.
     */
    public List<TxtPage> pageList = new ArrayList<>();
    /**
     * Runs the delayed rule-tip task from showRuleTip on its own thread.
     */
    public Timer timer = new Timer();
    /**
     * Items of the selection bubble menu, rebuilt in place so the listener's position numbers stay
     * in step with correctionStatus.
     */
    public final List<BubblePopupView.MenuImgItem> menuItems = new ArrayList<>();
    /**
     * Receives battery level changes and the per-minute time tick, and redraws the pages so drawn
     * status values change. It is registered in registerBatteryReceiver and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // "level" is the standard battery level extra; if it is missing, 0 is used.
                int level = intent.getIntExtra("level", 0);
                try {
                    TxtPage page = pageList.get(currentPageIndex);
                    // A redraw is skipped during a text selection (isLoading) or on a type 2 page.
                    // A currentPageIndex outside pageList throws, and the catch below absorbs it.
                    if (isLoading || page != null && page.type == 2) {
                        return;
                    }
                    // The level is stored in the shared DrawConfig, where page drawing reads it;
                    // notifying the adapter then redraws the pages with it.
                    DrawConfig.getInstance().mBatteryLevel = level;
                    bookPageAdapter.notifyDataSetChanged();
                    // In scroll mode the BackGroundView draws outside the adapter, so it is
                    // invalidated separately.
                    if (ReadModeUtil.isScrollMode()) {
                        backGroundView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // Same guards as the battery branch, but nothing is stored: the redraw alone
                // refreshes what is drawn on the page.
                try {
                    TxtPage page = pageList.get(currentPageIndex);
                    if (isLoading || page != null && page.type == 2) {
                        return;
                    }
                    bookPageAdapter.notifyDataSetChanged();
                    if (ReadModeUtil.isScrollMode()) {
                        backGroundView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Handles an AddParagraphCorrectionNum message from LiveDataBus. If it names the chapter of
     * the current selection, it raises that paragraph's correction count by one in chapterBeans
     * and copies the new count into every text page that shows the paragraph. An index out of
     * range or a stale currentChapterIdx is absorbed by the empty catch.
     */
    private void onCorrectionNumChanged(Object o) {
        if (o != null && o instanceof AddParagraphCorrectionNumBean) {
            try {
                AddParagraphCorrectionNumBean bean = (AddParagraphCorrectionNumBean) o;
                ChapterBean changedChapter = bean.getmChapterBean();
                if (changedChapter != null
                        && changedChapter.getNovelChapterId() == chapterBeans.get(currentChapterIdx).getNovelChapterId()) {
                    ChapterBean chapter = chapterBeans.get(currentChapterIdx);
                    // Only a selectIndex inside the paragraph list is used; a negative or too
                    // large index changes nothing.
                    if (chapter.getParagraphList().size() > bean.getSelectIndex() && bean.getSelectIndex() >= 0) {
                        int correctionNum = ((Paragraph) chapter.getParagraphList().get(bean.getSelectIndex()))
                                .getCorrectionNum() + 1;
                        ((Paragraph) chapterBeans.get(currentChapterIdx).getParagraphList().get(bean.getSelectIndex()))
                                .setCorrectionNum(correctionNum);
                        // A page keeps parallel lists of paragraph numbers and correction counts.
                        // Example: selectIndex 4 on a page whose numbers are [3, 4, 5] sets slot 1
                        // of its correction counts.
                        for (TxtPage page : pageList) {
                            if (page.type == 0) {
                                for (int j = 0; j < page.getPhagraphListNumbers().size(); j++) {
                                    if (bean.getSelectIndex()
                                            == ((Integer) page.getPhagraphListNumbers().get(j)).intValue()) {
                                        page.getCorrectionNums().set(j, correctionNum);
                                    }
                                }
                            }
                        }
                        verticalAdapter.notifyDataSetChanged();
                        bookPageAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // 目录正序/倒序切换
    private void onSortClick(View view) {
        // The reversal runs on the io scheduler, and the flag flip and catalogue refresh follow on
        // the main thread. This keeps catalogBeans' order and the adapter's load-more flag
        // toggling as a pair.
        Observable.<Long>create(subscriber -> reverseChapters(subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long l) {
                        // Flipping the flag records the new order. updateChapterList and the item
                        // click handler read it to turn row positions back into chapter indexes.
                        chapterAdapter.setLoadMoreEnabled(!chapterAdapter.isLoadMoreEnabled());
                        // false scrolls the catalogue to its top after the reversal, not to the
                        // selected row.
                        updateChapterList(false);
                    }
                });
    }

    /**
     * Launches the reader with only the novel. onCreate still reads the chapter list from
     * MemoryCache under "chapterBeans", so it gets whatever list is stored there.
     */
    public static void startReadActivity(Context context, NovelBean novelBean) {
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra("novelBean", novelBean);
        context.startActivity(intent);
    }

    private void onLightClick(View view) {
        // Switches between day and night style by flipping the stored setting.
        setDayNight(!settings.isDayStyle());
    }

    /**
     * The chapter list goes through MemoryCache and not through the Intent. chapterId becomes the
     * novel's history chapter id, which onCreate matches against chapterList to choose the
     * starting chapter. Either record flag set to true turns off progress saving and read-record
     * reporting.
     */
    public static void startReadActivityWithChapters(Context context, List<ChapterBean> chapterBeans, NovelBean novelBean,
            String chapterId, boolean isFromCorrectionRecord, boolean isFromVoteRecord, String paragraphId) {
        MemoryCache.getInstance().put("chapterBeans", chapterBeans);
        Intent intent = new Intent(context, ReadActivity.class);
        novelBean.setHistoryChapterId(chapterId);
        intent.putExtra("novelBean", novelBean);
        intent.putExtra("isFromCorrectionRecord", isFromCorrectionRecord);
        intent.putExtra("isFromVoteRecord", isFromVoteRecord);
        intent.putExtra("paragraphId", paragraphId);
        context.startActivity(intent);
    }

    /**
     * Same as startReadActivityWithChapters, but with both record flags left false and no
     * paragraph id, so the reader resumes from saved progress.
     */
    public static void startReadActivityWithChaptersSimple(Context context, List<ChapterBean> chapterBeans,
            NovelBean novelBean, String chapterId) {
        Intent intent = new Intent(context, ReadActivity.class);
        MemoryCache.getInstance().put("chapterBeans", chapterBeans);
        intent.putExtra("novelBean", novelBean);
        novelBean.setHistoryChapterId(chapterId);
        context.startActivity(intent);
    }

    /**
     * Posts the page on EventBus only for index 0, when that page has an error paragraph, the new
     * guide has been dismissed and "show_content_correction" is not set. onChaptersLoaded calls it
     * 500 ms after the first chapter has been placed.
     */
    private void checkPageError(int position) {
        if (position == 0 && pageList.size() > 0
                && !SharedPrefs.getBoolean("showGuideKeyNew", true)
                && !SharedPrefs.getBoolean("show_content_correction", false)) {
            TxtPage txtPage = pageList.get(position);
            if (txtPage != null && txtPage.hasErrorPara()) {
                EventBus.getDefault().post(pageList.get(position));
            }
        }
    }

    /**
     * Target of rewardCallback, run when a reward ad finishes. With rewardStatus 0 a granted
     * reward reloads the current chapter in place. Otherwise a granted reward starts the ad-free
     * window, removes every ad page and, after a short delay, puts the reader back where the ad
     * page stood and shows FreeAdPopup. A reward that was not granted does nothing.
     */
    private void loadRewardPage(boolean reward, String s, String s1, String s2, String s3, String s4) {
        if (rewardStatus == 0) {
            if (reward) {
                LogUtil.d("reward", "reward:" + reward + ".......");
                // The reloaded chapter replaces pageList entirely. Both views then go to that
                // chapter's first page (page 0 of currentChapter).
                ChapterManager.getInstance().reloadChapter(currentChapter)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TxtChapter>() {
                    @Override
                    public void onNext(@NonNull TxtChapter txtChapter) {
                        try {
                            pageList.clear();
                            pageList.addAll(txtChapter.getTxtPageList());
                            verticalAdapter.notifyDataSetChanged();
                            bookPageAdapter.notifyDataSetChanged();
                            if (ReadModeUtil.isScrollMode()) {
                                bookRecyclerView.scrollToPosition(
                                        ChapterManager.getInstance().findPageIndex(pageList, currentChapter, 0));
                            } else {
                                viewPager.setCurrentItem(
                                        ChapterManager.getInstance().findPageIndex(pageList, currentChapter, 0), false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } else if (reward) {
            //章节广告
            try {
                // Stamps the start of the ad-free window. The page-change handlers skip all ad
                // counting until app_config_free_advert_minute minutes have passed since this
                // time.
                SharedPrefs.putLong("free_ad_time", System.currentTimeMillis());
                TxtPage currentPage = pageList.get(currentPageIndex);
                if (currentPage == null) {
                    return;
                }
                int chapterPosition;
                int page;
                boolean shouldShiftOnePage;
                // On an ad page the anchor is the chapter and page recorded in the ad, and the
                // reader moves one page past it. On a text page the anchor is the page itself.
                if (currentPage.type == 2) {
                    chapterPosition = currentPage.adChapterPos;
                    page = currentPage.adPosition;
                    shouldShiftOnePage = true;
                } else {
                    chapterPosition = currentPage.chapterPos;
                    page = currentPage.position;
                    shouldShiftOnePage = false;
                }
                // Removes every type 2 page with the iterator, because removing inside a for-each
                // loop over pageList would throw ConcurrentModificationException.
                ListIterator<TxtPage> iterator = pageList.listIterator();
                while (iterator.hasNext()) {
                    if (iterator.next().type == 2) {
                        iterator.remove();
                    }
                }
                verticalAdapter.notifyDataSetChanged();
                bookPageAdapter.notifyDataSetChanged();
                ViewGroup group = viewPager;
                if (group != null) {
                    int adChapterPos = chapterPosition;
                    int adPosition = page;
                    boolean shiftOnePage = shouldShiftOnePage;
                    // Runs 200 ms later, after the views have taken the shorter list. The index is
                    // rebuilt from the chapter's first page plus the anchor. Example: the chapter
                    // starts at index 10 and the ad was anchored at page 3, so index is 13 and the
                    // pager moves to 14 if it exists, else stays on 13.
                    group.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int index = ChapterManager.getInstance().findChapterStart(pageList, adChapterPos) + adPosition;
                            int nextIndex = index + 1;
                            if (nextIndex < pageList.size()) {
                                viewPager.setCurrentItem(nextIndex);
                            } else {
                                viewPager.setCurrentItem(index);
                            }
                            // The RecyclerView moves only for an index inside the list. It goes
                            // one page further only when the reward came from an ad page.
                            if (index >= 0 && index < pageList.size()) {
                                if (shiftOnePage) {
                                    if (nextIndex < pageList.size()) {
                                        scrollToPage(bookRecyclerView, nextIndex);
                                    }
                                } else {
                                    scrollToPage(bookRecyclerView, index);
                                }
                            }
                            XPopup.Builder builder = new XPopup.Builder(ReadActivity.this);
                            BasePopupView popup = new FreeAdPopup(ReadActivity.this,
                                    SharedPrefs.getInt("app_config_free_advert_minute", 0));
                            builder.asCustom(popup);
                            popup.show();
                        }
                    }, 200L);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the error-correction instructions page in TaskContreActivity; the rule-tip title icon
     * uses it.
     */
    private void onErrorInstructionsClick(View view) {
        getReadActivity();
        startActivity(TaskContreActivity.buildIntent(this,
                LinkConfig.get("app_h5_error_Instructions_page").getLinkurl()));
    }

    /**
     * Same target as onErrorInstructionsClick, used by the rule-tip icon next to the title.
     */
    private void openInstructions(View view) {
        getReadActivity();
        startActivity(TaskContreActivity.buildIntent(this,
                LinkConfig.get("app_h5_error_Instructions_page").getLinkurl()));
    }

    /**
     * Hides the guide overlay. Scroll mode and page mode keep separate "seen" flags: initViewsStub
     * checks showGuideKeyNew and the page-mode change checks showGuideKey. showRuleTip then runs,
     * though it shows nothing until showGuideKeyNew is false.
     */
    private void onGuideClick(View view) {
        view.setVisibility(View.GONE);
        if (ReadModeUtil.isScrollMode()) {
            SharedPrefs.putBoolean("showGuideKeyNew", false);
        } else {
            SharedPrefs.putBoolean("showGuideKey", false);
        }
        showRuleTip();
    }

    /**
     * Callback from ChapterManager.loadBook with the first pages. An empty or null list changes
     * nothing. Otherwise the list replaces the loading placeholder, and both views are placed on
     * the start page so a later mode switch lands on the same page. currentChapter is then taken
     * from that page.
     */
    private void onChaptersLoaded(List<TxtPage> pages) {
        if (pages != null && pages.size() != 0) {
            showRuleTip();
            pageList.clear();
            pageList.addAll(pages);
            verticalAdapter.notifyDataSetChanged();
            bookPageAdapter.notifyDataSetChanged();
            int index;
            // Start page, first choice first: the Intent's paragraphId; then the stored book's
            // paragraphId if it is not -1; then its lastReadPosition within currentChapter. With
            // no stored book, index stays 0 and the views are not moved.
            if (TextUtils.isEmpty(paragraphId)) {
                NovelBean bookBean = bookService.getBookById(novelBean.getNovelId());
                if (bookBean != null) {
                    int lastReadPosition = bookBean.getLastReadPosition();
                    int savedParagraphId = bookBean.paragraphId;
                    if (savedParagraphId != -1) {
                        index = ChapterManager.getInstance().findPageByParagraph(pageList, savedParagraphId);
                        bookRecyclerView.scrollToPosition(index);
                        backGroundView.setTxtPage(novelBean,
                                ChapterManager.getInstance().getChapter(pageList.get(index).chapterPos),
                                pageList.get(index));
                        viewPager.setCurrentItem(
                                ChapterManager.getInstance().findPageByParagraph(pageList, savedParagraphId), false);
                        currentChapter = pageList.get(index).chapterPos;
                    } else {
                        index = ChapterManager.getInstance().findPageIndex(pageList, currentChapter, lastReadPosition);
                        bookRecyclerView.scrollToPosition(index);
                        backGroundView.setTxtPage(novelBean,
                                ChapterManager.getInstance().getChapter(pageList.get(index).chapterPos),
                                pageList.get(index));
                        viewPager.setCurrentItem(index, false);
                        currentChapter = pageList.get(index).chapterPos;
                    }
                } else {
                    index = 0;
                }
            } else {
                index = ChapterManager.getInstance().findPageByParagraph(pageList, NumberUtil.parseInt(paragraphId));
                bookRecyclerView.scrollToPosition(index);
                backGroundView.setTxtPage(novelBean,
                        ChapterManager.getInstance().getChapter(pageList.get(index).chapterPos), pageList.get(index));
                viewPager.setCurrentItem(
                        ChapterManager.getInstance().findPageByParagraph(pageList, NumberUtil.parseInt(paragraphId)),
                        false);
                currentChapter = pageList.get(index).chapterPos;
            }
            // The error check and the progress save run only once the rule tip has been shown
            // before.
            if (SharedPrefs.getBoolean("show_error_rewarded_rule_tip", false)) {
                int pageIndex = index;
                bookRecyclerView.postDelayed(() -> checkPageError(pageIndex), 500L);
                saveReadProgress();
            }
        }
    }

    private void onMenuButtonClick(View view) {
        dismissMenu();
        // 8388611 is the value of Gravity.START. The drawer is locked closed for gestures, so only
        // this call opens it.
        drawerLayout.openDrawer(8388611);
    }

    /**
     * Posted from onCreate so it runs after the first layout. It hides the system bars, applies
     * the stored brightness, and only then starts loading the book.
     */
    private void applySystemSettings() {
        SystemBarUtil.hideStatusBar(this);
        SystemBarUtil.hideNavigationBar(this);
        BrightnessUtil.setBrightness(this, DrawConfig.getInstance().mSettingManager.getBrightProgress());
        loadBook();
    }

    /**
     * Runs on the io scheduler from onSortClick. It reverses catalogBeans in place and emits a
     * single 0L, which only tells the main thread the reversal is done.
     */
    private void reverseChapters(Subscriber<? super Long> subscriber) {
        Collections.reverse(catalogBeans);
        subscriber.onNext(0L);
        subscriber.onCompleted();
    }

    /**
     * Binds the menu, drawer and guide views, sizes the drawer, builds the catalogue adapter over
     * catalogBeans and applies the day or night style. It reads novelBean, so onCreate calls it
     * after the Intent has been read.
     */
    public void initViewsStub() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.black_222222);
        immersionBar.init();
        settings = SettingStore.getSetting();
        distributionLayout = (LinearLayout) findViewById(R.id.llWgDpFront);
        fontSettingMenu = (FontSettingMenu) findViewById(R.id.read_FontSettingMenu);
        topMenuLayout = (AppBarLayout) findViewById(R.id.read_abl_top_menu);
        bottomMenuLayout = (LinearLayout) findViewById(R.id.read_ll_bottom_menu);
        readContentView = (LinearLayout) findViewById(R.id.ll_read_pv_content);
        menuRecyclerView = (RecyclerView) findViewById(R.id.rc_menu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        menuRecyclerView.setLayoutManager(layoutManager);
        backText = (TextView) findViewById(R.id.tvDiLeft);
        lightIcon = (ImageView) findViewById(R.id.ivWgDpLight);
        lightLayout = (LinearLayout) findViewById(R.id.llWgDpLight);
        menuButton = (LinearLayout) findViewById(R.id.llWgDpMenu);
        drawerLayout = (DrawerLayout) findViewById(R.id.read_dl_slide);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);
        shareIcon = (ImageView) findViewById(R.id.ivshare);
        favoriteIcon = (ImageView) findViewById(R.id.ivfavorites);
        catalogIcon = (ImageView) findViewById(R.id.ivWgDpMenu);
        moreIcon = (ImageView) findViewById(R.id.ivWgDpFront);
        bookNameText = (TextView) findViewById(R.id.tv_bookname_menu);
        menuText = (TextView) findViewById(R.id.tvmenu);
        leftMenuLayout = (LinearLayout) findViewById(R.id.ll_leftmenu);
        flashbackIcon = (ImageView) findViewById(R.id.ivmenupx);
        guideFrame = (FrameLayout) findViewById(R.id.fr_guide);
        rightReadTip = (ImageView) findViewById(R.id.iv_right_read_tip);
        rightReadTitle = (ImageView) findViewById(R.id.iv_right_read_title);
        containerLayout = (RelativeLayout) findViewById(R.id.rl_container);
        topDivider = findViewById(R.id.v_top);
        bottomDivider = findViewById(R.id.v_bottom);
        guideLayout = (RelativeLayout) findViewById(R.id.rl_guide);
        guideLayout2 = (RelativeLayout) findViewById(R.id.rl_guide2);
        // The first-time guide shows one of two layouts depending on the reading mode, and only
        // while showGuideKeyNew is unset.
        if (SharedPrefs.getBoolean("showGuideKeyNew", true)) {
            guideFrame.setVisibility(View.VISIBLE);
            if (ReadModeUtil.isScrollMode()) {
                guideLayout.setVisibility(View.GONE);
                guideLayout2.setVisibility(View.VISIBLE);
            } else {
                guideLayout.setVisibility(View.VISIBLE);
                guideLayout2.setVisibility(View.GONE);
            }
        } else {
            guideFrame.setVisibility(View.GONE);
        }
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // The drawer takes 80% of the screen width; for example 1080 px gives 864 px. A width of 0
        // or less leaves the layout as it is.
        if (screenWidth > 0) {
            ViewGroup.MarginLayoutParams svLp = (DrawerLayout.LayoutParams) leftMenuLayout.getLayoutParams();
            svLp.width = screenWidth * 8 / 10;
            leftMenuLayout.setLayoutParams(svLp);
        }
        chapterAdapter = new MyCommonAdapter<ChapterBean>(this, R.layout.list_item_chaper, catalogBeans) {
            @Override
            public void convert(ViewHolder holder, ChapterBean item, int mPosition) {
                TextView v = (TextView) holder.getView(R.id.tv_chaptername);
                // The selected row is drawn larger (dp_19 instead of dp_15). updateChapterList
                // sets selectedPosition.
                if (selectedPosition == mPosition) {
                    v.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            ReadActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_19));
                } else {
                    v.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            ReadActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_15));
                }
                holder.setVisible(R.id.v_line_book, false);
                // updateDayNightStyle sets the clickable flag to true for day style, so this
                // branch holds the day colours and the else branch the night colours. VIP chapters
                // (vip 1) show the lock icon in both.
                if (isClickable()) {
                    if (item.getVip() == 1) {
                        holder.setTextColorRes(R.id.tv_chaptername,
                                selectedPosition == mPosition ? R.color.color_019118 : R.color.color_gray_999999);
                        holder.setVisible(R.id.iv_lock, true);
                    } else {
                        holder.setVisible(R.id.iv_lock, false);
                        holder.setTextColorRes(R.id.tv_chaptername,
                                selectedPosition != mPosition ? R.color.textColor : R.color.color_019118);
                    }
                    holder.setImageResource(R.id.iv_lock, R.drawable.icon_lock);
                } else {
                    if (item.getVip() == 1) {
                        holder.setTextColorRes(R.id.tv_chaptername,
                                selectedPosition != mPosition ? R.color.gray_444444 : R.color.color_gray_c8c8c8);
                        holder.setVisible(R.id.iv_lock, true);
                    } else {
                        holder.setTextColorRes(R.id.tv_chaptername,
                                selectedPosition == mPosition ? R.color.color_gray_c8c8c8 : R.color.color_gray_999999);
                        holder.setVisible(R.id.iv_lock, false);
                    }
                    holder.setImageResource(R.id.iv_lock, R.drawable.icon_lock_h);
                }
                holder.setText(R.id.tv_chaptername, item.getChapterTitle());
            }
        };
        // initPopupMenu must run before updateDayNightStyle, which uses settings and the adapter
        // built just above.
        initPopupMenu();
        updateDayNightStyle();
        initTopMenuPadding();
        bookNameText.setText(novelBean.getName());
        menuRecyclerView.setAdapter(chapterAdapter);
        updateContentBackground();
    }

    /**
     * Rebuilds the selection menu items for the current correctionStatus and style without making
     * a new popup. With correction on, the list is [correction, complaint]; with it off, only
     * [complaint], which the click listener in initPopupMenu accounts for.
     */
    public final void rebuildMenuItems() {
        boolean isDayStyle = settings.isDayStyle();
        menuItems.clear();
        if (correctionStatus == 1) {
            menuItems.add(new BubblePopupView.MenuImgItem(getString(R.string.error_correction),
                    isDayStyle ? R.drawable.icon_error_correction_white : R.drawable.icon_error_correction_white_night));
        }
        menuItems.add(new BubblePopupView.MenuImgItem(getString(R.string.complaint),
                isDayStyle ? R.drawable.icon_complaint_white : R.drawable.icon_complaint_white_night));
    }

    /**
     * Scroll mode shows the RecyclerView, its BackGroundView and the container; page mode shows
     * the pager and the page-edge shadow. Both views keep their data either way.
     */
    public final void updateReadModeVisibility() {
        if (ReadModeUtil.isScrollMode()) {
            backGroundView.setVisibility(View.VISIBLE);
            bookRecyclerView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            containerLayout.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.GONE);
        } else {
            backGroundView.setVisibility(View.GONE);
            bookRecyclerView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the four menu animations once; topInAnim being set means all four are loaded.
     */
    public final void loadAnimations() {
        if (topInAnim != null) {
            return;
        }
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        topOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
    }

    /**
     * Brings position to the top in scroll mode. A target above the first visible child, or below
     * the last, is reached with smoothScrollToPosition. A visible target is reached by scrolling
     * exactly its top offset. Example: first visible 5, target 7, child 2's top at 1200 px gives a
     * scroll of 1200. Any exception, for example with no children, is absorbed.
     */
    public final void scrollToPage(RecyclerView recyclerView, int position) {
        try {
            int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            int lastPosition = recyclerView.getChildLayoutPosition(
                    recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            if (position < firstPosition) {
                recyclerView.smoothScrollToPosition(position);
            } else if (position <= lastPosition) {
                int offset = position - firstPosition;
                if (offset >= 0 && offset < recyclerView.getChildCount()) {
                    recyclerView.smoothScrollBy(0, recyclerView.getChildAt(offset).getTop());
                }
            } else {
                recyclerView.smoothScrollToPosition(position);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets every menu icon, background and text colour for the stored style, sets the catalogue
     * adapter's clickable flag, which the row colours depend on, and redraws the catalogue.
     */
    public final void updateDayNightStyle() {
        if (settings.isDayStyle()) {
            chapterAdapter.setClickable(true);
            lightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_night_b));
            shareIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_more_black_new));
            updateFavoriteIcon(true);
            catalogIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_catalog_b));
            moreIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_more));
            topMenuLayout.setBackgroundResource(R.color.color_white_ffffff);
            bottomMenuLayout.setBackgroundResource(R.color.color_white_ffffff);
            leftMenuLayout.setBackgroundResource(R.color.color_white_ffffff);
            menuText.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
            bookNameText.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
            flashbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_b));
            rightReadTip.setImageResource(R.drawable.icon_error_rewarded_tip);
            rightReadTitle.setImageResource(R.drawable.icon_error_rewarded_tip);
        } else {
            chapterAdapter.setClickable(false);
            lightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_daytime));
            shareIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_more_black_new_night));
            updateFavoriteIcon(false);
            catalogIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_catalog_h));
            moreIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_more_night));
            topMenuLayout.setBackgroundResource(R.color.black_222222);
            bottomMenuLayout.setBackgroundResource(R.color.black_222222);
            leftMenuLayout.setBackgroundResource(R.color.color_1c1c1c);
            menuText.setTextColor(ContextCompat.getColor(context, R.color.color_gray_999999));
            bookNameText.setTextColor(ContextCompat.getColor(context, R.color.color_gray_999999));
            flashbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_h));
            rightReadTip.setImageResource(R.drawable.icon_error_rewarded_tip_night);
            rightReadTitle.setImageResource(R.drawable.icon_error_rewarded_tip_night);
        }
        chapterAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the top/bottom menus and the font settings panel if open. Returns true if anything
     * was closed, so the page-turn callbacks use a tap that closes a menu for that alone and do
     * not also turn the page.
     */
    public final boolean dismissMenu() {
        boolean hasDismiss = false;
        if (topMenuLayout.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            hasDismiss = true;
        }
        if (fontSettingMenu.getVisibility() == View.VISIBLE) {
            fontSettingMenu.setVisibility(View.GONE);
            fontSettingMenu.startAnimation(bottomOutAnim);
            hasDismiss = true;
        }
        return hasDismiss;
    }

    /**
     * Both actions go to the same receiver. ACTION_BATTERY_CHANGED is a sticky broadcast, so the
     * last battery level arrives as soon as the receiver is registered.
     */
    public final void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryReceiver, filter);
    }

    /**
     * Must run before initFreeAd and initPointAd, which pass rewardCallback on to their helpers.
     * onCreate calls it first, and the helpers are built later in onResume.
     */
    public final void initRewardCallback() {
        rewardCallback = (reward, s, s1, s2, s3, s4) -> loadRewardPage(reward, s, s1, s2, s3, s4);
    }

    /**
     * Page-mode interstitial check. Once pageAdCounter has reached adThreshold and a helper
     * exists, it shows the ad; success resets the counter, reloads the ad and draws a new
     * threshold. Failure, no helper, or a count below the threshold falls through to
     * showPageCorrection for the same page.
     */
    public final void tryShowInsertAd(int page) {
        if (pageAdCounter >= adThreshold) {
            InterstitialAdHelper helper = this.insertAdHelper;
            if (helper != null) {
                helper.show(new InterstitialAdHelper.OnShowListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            //补正计数器
                            if (pageCounter + 1 >= leftRightAdInterval) {
                                pageCounter = 0;
                            }
                            insertAdHelper.reload("novel_chapter_page_insret");
                            pageAdCounter = 0;
                            adThreshold = getAdTypeOf("novel_chapter_page_insret");
                        } else {
                            showPageCorrection(page);
                        }
                    }
                });
            } else {
                showPageCorrection(page);
            }
        } else {
            showPageCorrection(page);
        }
    }

    /**
     * True when the book is not collected and the reader has moved at least
     * app_config_guide_add_bookshelf chapters (default 3) from the entry chapter, in either
     * direction. Example: entered at 10, now at 7, gives 3 >= 3, so back shows the bookshelf
     * popup. An empty chapter list gives false.
     */
    public final boolean shouldShowAddToShelf() {
        List<ChapterBean> list = chapterBeans;
        if (list != null && list.size() != 0 && chapterBeans.get(currentChapter) != null
                && chapterBeans.get(currentChapter).getIsCollect() != 1) {
            return Math.abs(currentChapter - savedChapterIndex)
                    >= SharedPrefs.getInt("app_config_guide_add_bookshelf", 3);
        }
        return false;
    }

    // 打开举报页面
    public final void openReportPage() {
        StringBuilder url = new StringBuilder();
        url.append(LinkConfig.get("app_h5_article_report_page").getLinkurl());
        url.append("type=1");
        url.append("&novelId=" + chapterBeans.get(currentChapterIdx).getNovelId());
        url.append("&novelChapterId=" + chapterBeans.get(currentChapterIdx).getNovelChapterId());
        int index = this.paragraphIndex;
        // The paragraph id is added only when paragraphIndex is not -1 and lies inside the
        // selected chapter's paragraph list.
        if (index != -1 && chapterBeans.get(currentChapterIdx).getParagraphList() != null
                && chapterBeans.get(currentChapterIdx).getParagraphList().size() > index) {
            url.append("&paragraphId="
                    + ((Paragraph) chapterBeans.get(currentChapterIdx).getParagraphList().get(index)).getParagraphId());
        }
        String reportUrl = url.append("&correctionId=0&").toString();
        getReadActivity();
        startActivity(TaskContreActivity.buildIntent(this, reportUrl));
    }

    /**
     * Shows the add-to-bookshelf prompt for leaving the reader. Back and outside touches cannot
     * dismiss it, so the popup itself decides what happens next.
     */
    public void openNovelPageImpl(long novelId) {
        getReadActivity();
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnBackPressed(Boolean.FALSE);
        builder.dismissOnTouchOutside(false);
        builder.hasShadowBg(Boolean.TRUE);
        BasePopupView popup = new AddBookshelfPopup(this, novelId);
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * The top bar sits under the status bar, so its height becomes 50 dp plus the status bar
     * height and the same amount is added as top padding. This keeps its content below the bar.
     */
    public final void initTopMenuPadding() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        topMenuLayout.setPadding(0, statusBarHeight, 0, 0);
        topMenuLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_50)
                + ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * Saves the new style, along with the text size read from "readSizeKey" (default 20), and then
     * updates each layer in turn: menu colours, selection handles, bubble menu, backgrounds,
     * DrawConfig page styles, and last a redraw of both page views and the BackGroundView.
     */
    public final void setDayNight(boolean isDayStyle) {
        settings.setDayStyle(isDayStyle);
        settings.setReadWordSize(SharedPrefs.getInt("readSizeKey", 20));
        SettingStore.saveSetting(settings);
        updateDayNightStyle();
        dismissMenu();
        updateSelectionStyle();
        initPopupMenu();
        updateContentBackground();
        DrawConfig.getInstance().setPageStyle();
        DrawConfig.getInstance().changeDayStyle();
        if (verticalAdapter != null) {
            verticalAdapter.notifyDataSetChanged();
        }
        if (bookPageAdapter != null) {
            bookPageAdapter.notifyDataSetChanged();
        }
        if (backGroundView != null) {
            backGroundView.invalidate();
        }
    }

    /**
     * Does nothing while correction is off. Otherwise it opens the correction popup for the first
     * error paragraph on the given page in currentChapter, and in scroll mode scrolls to that
     * page. A page with no error paragraph (-1) changes nothing.
     */
    public final void showPageCorrection(int position) {
        if (correctionStatus == 0) {
            return;
        }
        int paragraph = ChapterManager.getInstance().findErrorParagraph(pageList.get(position));
        if (paragraph != -1) {
            showCorrectionPopup(paragraph, currentChapter);
            if (ReadModeUtil.isScrollMode()) {
                bookRecyclerView.scrollToPosition(position);
            }
        }
    }

    /**
     * Sends a read record for the current page. Record type "2" is sent for the last page of the
     * current chapter, and "1" for the first page or on entry. Example: a 12-page chapter at
     * position 11 sends "2". Any other page sends nothing, and nothing is sent when the reader
     * came from a correction or vote record. Exceptions are absorbed.
     */
    public final void reportReadRecord(boolean isFirstEnter) {
        try {
            SaveReadRecordReq request = new SaveReadRecordReq("" + novelBean.getNovelId(),
                    "" + chapterList.get(currentChapter).getNovelChapterId(), "");
            if (pageList.get(currentPageIndex).position + 1
                    == ChapterManager.getInstance().getChapter(currentChapter).getTxtPageList().size()) {
                request.setRecordType("2");
            } else if (isFirstEnter || pageList.get(currentPageIndex).position == 0) {
                request.setRecordType("1");
            }
            if (!isFromCorrectionRecord && !isFromVoteRecord) {
                if (TextUtils.isEmpty(request.getRecordType())) {
                    return;
                }
                PostEngine.request(request, context, new RtReqCallBack<String>() {
                    @Override
                    public void onSuccess(String ignored) {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public final void showSystemUi() {
        SystemBarUtil.showSystemUi(this);
    }

    /**
     * On a chapter's first page only, and only for a chapter with full content, paragraphs and the
     * auto-pay tip flag set, it shows the tip text and then clears the flag and the text, so each
     * chapter bean shows it at most once. The tip has the form "flag|text": "1|hello" shows
     * "hello", while "0|hello" shows nothing but is still cleared.
     */
    public final void checkVipPayTip(TxtPage txtPage) {
        try {
            if (txtPage.position == 0) {
                int index = currentChapter;
                if (index > -1 && index < chapterBeans.size() && chapterBeans.get(index) != null
                        && !TextUtils.isEmpty(chapterBeans.get(index).getFullContent())
                        && chapterBeans.get(index).getFullContent().equals("true")
                        && !TextUtils.isEmpty(chapterBeans.get(index).getContent())
                        && !chapterBeans.get(index).getParagraphList().isEmpty()
                        && chapterBeans.get(index).getShowAutoPay() == 1
                        && !TextUtils.isEmpty(chapterBeans.get(index).getShowTipByVipPay())) {
                    String[] vipPayTipList = chapterBeans.get(index).getShowTipByVipPay().split("\\|");
                    if (vipPayTipList.length > 1 && "1".equals(vipPayTipList[0])) {
                        Context ctx = context;
                        if (ctx != null) {
                            ToastUtil.showLong(ctx, "" + vipPayTipList[1]);
                        } else {
                            ToastUtil.showLong(MyApplication.getContext(), "" + vipPayTipList[1]);
                        }
                    }
                    chapterBeans.get(index).setShowAutoPay(0);
                    chapterBeans.get(index).setShowTipByVipPay("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selection handles and colours follow the stored setting, not the settings field. setDayNight
     * saves before calling this, so the two agree. DrawConfig.init then rebuilds its drawing state
     * with the new values.
     */
    public void updateSelectionStyle() {
        Setting setting = SettingStore.getSetting();
        if (setting != null) {
            if (setting.isDayStyle()) {
                DrawConfig.getInstance().mStartResId = R.drawable.icon_check_start;
                DrawConfig.getInstance().mEndResId = R.drawable.icon_check_end;
                DrawConfig.getInstance().mTextIconTextColor = DrawConfig.getInstance().dayIconTextColor;
                DrawConfig.getInstance().mTextSelectPaint.setColor(DrawConfig.getInstance().dayTextSelectColor);
            } else {
                DrawConfig.getInstance().mStartResId = R.drawable.icon_check_start_day_night;
                DrawConfig.getInstance().mEndResId = R.drawable.icon_check_end_night;
                DrawConfig.getInstance().mTextIconTextColor = DrawConfig.getInstance().nightconTextColor;
                DrawConfig.getInstance().mTextSelectPaint.setColor(DrawConfig.getInstance().nightTextSelectColor);
            }
            DrawConfig.getInstance().init(this);
        }
    }

    // 保存阅读进度并上报阅读记录
    public void saveReadProgress() {
        if (!isFromCorrectionRecord && !isFromVoteRecord) {
            List<TxtPage> list = pageList;
            if (list != null && list.size() != 0) {
                try {
                    if (!StringUtil.isEmpty("" + novelBean.getNovelId()) && currentChapter != -1) {
                        int pageIndex = currentPageIndex;
                        if (pageIndex != -1) {
                            TxtPage currentPage = pageList.get(pageIndex);
                            // A page whose chapterPos is -1 cannot give a position, so the last
                            // settled text page (savedPageIndex) is saved instead.
                            if (currentPage.chapterPos != -1) {
                                List<TxtLine> txtLists = currentPage.txtLists;
                                novelBean.paragraphId = txtLists.get(txtLists.size() - 1).getParagraphId();
                                novelBean.setLastReadPosition(pageList.get(currentPageIndex).position);
                            } else {
                                TxtPage savedPage = pageList.get(savedPageIndex);
                                List<TxtLine> txtLists = savedPage.txtLists;
                                novelBean.paragraphId = txtLists.get(txtLists.size() - 1).getParagraphId();
                                novelBean.setLastReadPosition(pageList.get(savedPageIndex).position);
                            }
                            ChapterBean chapterBean = chapterList.get(currentChapter);
                            novelBean.setHisttoryChapterNum(chapterBean.getChapterNo());
                            novelBean.setHistoryChapterId("" + chapterBean.getNovelChapterId());
                            BookService.getInstance().saveOrUpdateChapter(novelBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if saving failed above, with isFirstEnter true so a first-page or
                // last-page record is sent.
                reportReadRecord(true);
            }
        }
    }

    /**
     * With the top menu open the system bars stay visible; they are hidden only once the menu is
     * closed.
     */
    public final void hideSystemBars() {
        if (topMenuLayout.getVisibility() != View.VISIBLE) {
            SystemBarUtil.hideStatusBar(this);
            SystemBarUtil.hideNavigationBar(this);
        }
    }

    /**
     * chapterIdx indexes chapterBeans. Touches outside do not dismiss the correction popup.
     */
    public void showCorrectionPopup(int mParagraphIndex, int chapterIdx) {
        getReadActivity();
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnTouchOutside(false);
        BasePopupView popup = new CorrectionPopup(this, mParagraphIndex, chapterBeans.get(chapterIdx));
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Fills menuItems and creates a new BubblePopupView and its click listener. setDayNight calls
     * it again so icons follow the style.
     */
    public final void initPopupMenu() {
        boolean isDayStyle = settings.isDayStyle();
        menuItems.clear();
        if (correctionStatus == 1) {
            menuItems.add(new BubblePopupView.MenuImgItem(getString(R.string.error_correction),
                    isDayStyle ? R.drawable.icon_error_correction_white : R.drawable.icon_error_correction_white_night));
        }
        menuItems.add(new BubblePopupView.MenuImgItem(getString(R.string.complaint),
                isDayStyle ? R.drawable.icon_complaint_white : R.drawable.icon_complaint_white_night));
        popupView = new BubblePopupView(this);
        popupView.setShowTouchLocation(true);
        popupView.setFocusable(false);
        popupListListener = new BubblePopupView.PopupListListener() {
            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Row meaning depends on correctionStatus. With correction on, row 0 opens the
                // error-reward flow and row 1 the report page; with correction off, the single row
                // 0 is the report. Every click then closes the popup and the cursor.
                if (position != 0) {
                    if (position == 1) {
                        openReportPage();
                    }
                } else if (correctionStatus == 1) {
                    showErrorRewardDialog();
                } else {
                    openReportPage();
                }
                hidePopupAndCursor();
            }

            @Override
            public boolean showPopupList(View adapterView, View contextView, int position) {
                return true;
            }
        };
    }

    /**
     * Shows page pagePos of chapter chapterPos. If that page is already in pageList, both views
     * jump straight to it. Otherwise the chapter is loaded and replaces pageList entirely, the
     * neighbouring chapters are preloaded, and progress is saved.
     */
    public final void jumpToChapter(int chapterPos, int pagePos) {
        int index = ChapterManager.getInstance().indexOfPage(pageList, chapterPos, pagePos);
        if (index == -1) {
            ChapterManager.getInstance().loadChapter(chapterPos).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TxtChapter>() {
                @Override
                public void onNext(@NonNull TxtChapter txtChapter) {
                    try {
                        if (txtChapter != null && txtChapter.getTxtPageList() != null
                                && txtChapter.getTxtPageList().size() != 0) {
                            pageList.clear();
                            pageList.addAll(txtChapter.getTxtPageList());
                            verticalAdapter.notifyDataSetChanged();
                            bookPageAdapter.notifyDataSetChanged();
                            // Found again in the new list, since the requested page's index in the
                            // old list was -1.
                            int position = ChapterManager.getInstance().findPageIndex(pageList, chapterPos, pagePos);
                            if (ReadModeUtil.isScrollMode()) {
                                bookRecyclerView.scrollToPosition(position);
                            } else {
                                viewPager.setCurrentItem(position, false);
                            }
                            currentChapter = chapterPos;
                            // Neighbours are preloaded only when they exist: chapter 0 has no
                            // previous chapter, and the last chapter has no next one.
                            if (chapterPos != 0) {
                                ChapterManager.getInstance().preloadChapter(chapterPos - 1);
                            }
                            if (chapterPos + 1 < chapterBeans.size()) {
                                ChapterManager.getInstance().preloadChapter(chapterPos + 1);
                            }
                            backGroundView.setTxtPage(novelBean,
                                    ChapterManager.getInstance().getChapter(pageList.get(position).chapterPos),
                                    pageList.get(position));
                            saveReadProgress();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } else {
            try {
                currentPageIndex = index;
                bookRecyclerView.scrollToPosition(index);
                viewPager.setCurrentItem(index);
                backGroundView.setTxtPage(novelBean,
                        ChapterManager.getInstance().getChapter(pageList.get(index).chapterPos), pageList.get(index));
                saveReadProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentChapter = chapterPos;
        }
    }

    /**
     * Content area and both dividers take the day or night background colour.
     */
    public void updateContentBackground() {
        BackgroundUtil.setBackgroundColorRes(readContentView,
                settings.isDayStyle() ? R.color.gray_f6 : R.color.black_222222);
        BackgroundUtil.setBackgroundColorRes(topDivider,
                settings.isDayStyle() ? R.color.gray_f6 : R.color.black_222222);
        BackgroundUtil.setBackgroundColorRes(bottomDivider,
                !settings.isDayStyle() ? R.color.black_222222 : R.color.gray_f6);
    }

    /**
     * Runs only for a logged-in user. It checks the detection-correction request first and opens
     * ErrorRewardedActivity for the selected paragraph only when that request succeeds.
     */
    public final void showErrorRewardDialog() {
        if (LoginUtil.checkLogin(this)) {
            PostEngine.request(new GetDetectionErrorCorrection(), new RtReqCallBack<Object>() {
                @Override
                public void onSuccess(Object ignored) {
                    ErrorRewardedActivity.launch(ReadActivity.this, paragraphIndex,
                            chapterBeans.get(currentChapterIdx));
                }
            });
        }
    }

    /**
     * Page-mode native ad step after a forward page. When pageCounter has reached
     * leftRightAdInterval, native ads are on, an ad is loaded and a next page exists, an ad page
     * is inserted after the current page and a new interval is drawn. Any other case goes on to
     * the interstitial check. An interval of 0 makes the first test pass on every forward page.
     */
    public final void insertAdIfNeeded(int position) {
        if (pageCounter >= leftRightAdInterval) {
            if (isNativeAdEnabled) {
                NativeAd nativeAd = NativeAdManager.getInstance().getAd(this, "novel_unite_native");
                int next = position + 1;
                if (next < pageList.size() && nativeAd != null) {
                    // If the interstitial would come due on the very next page, its counter is
                    // reset so the two ads do not come one after the other.
                    if (pageAdCounter + 1 >= adThreshold) {
                        pageAdCounter = 0;
                    }
                    // 下一页已是广告页时不再插入
                    if (pageList.get(next).type != 2) {
                        List<TxtPage> list = pageList;
                        // The ad page records the current chapter and the current page's position
                        // within it.
                        list.add(next, TxtPage.createAdPage(nativeAd, currentChapter, list.get(position).position));
                        bookPageAdapter.notifyDataSetChanged();
                        verticalAdapter.notifyDataSetChanged();
                    }
                    pageCounter = 0;
                    leftRightAdInterval = getAdTypeOf("novel_chapter_left_right");
                } else {
                    tryShowInsertAd(position);
                }
            } else {
                tryShowInsertAd(position);
            }
        } else {
            tryShowInsertAd(position);
        }
    }

    /**
     * Called after the activity-center screen returns (request code 12). It gives every chapter
     * bean the user's gold balance from the server and redraws both page views; a balance that
     * Integer.valueOf cannot parse is logged and the loop stops.
     */
    public void refreshBalance() {
        PostEngine.request(new GetMyInfoRequest(UserManager.getToken()), new RtReqCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    try {
                        for (int i = 0; i < chapterBeans.size(); i++) {
                            chapterBeans.get(i).setBalanceGold(Integer.valueOf(userInfo.getBalancegold()));
                        }
                        if (verticalAdapter != null) {
                            verticalAdapter.notifyDataSetChanged();
                        }
                        if (bookPageAdapter != null) {
                            bookPageAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        LogUtil.d(BaseActivity.TAG, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Creates and loads the interstitial helper and draws its first threshold. A position that is
     * not configured leaves insertAdHelper null, so tryShowInsertAd always falls back.
     */
    public final void initInsertAd(String adCode) {
        if (!AdConfig.hasPosition(adCode)) {
            return;
        }
        AdListPositionResponse bean = AdConfig.getPosition(adCode);
        adThreshold = getAdTypeOf(adCode);
        insertAdHelper = new InterstitialAdHelper(this, bean, true, null);
        insertAdHelper.load();
    }

    /**
     * Marks the current chapter in the catalogue. In list order the row equals currentChapter; in
     * reversed order it is size - 1 - currentChapter. Example: 100 chapters, chapter 10, reversed,
     * gives row 89. The sort icon shows the order the toggle would switch to next.
     */
    public final void updateChapterList(boolean scrollToSelected) {
        if (chapterAdapter.isLoadMoreEnabled()) {
            chapterAdapter.setSelectedPosition(currentChapter);
            if (settings.isDayStyle()) {
                flashbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_b));
            } else {
                flashbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_flashback_h));
            }
        } else {
            chapterAdapter.setSelectedPosition(chapterList.size() - 1 - currentChapter);
            if (settings.isDayStyle()) {
                flashbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ascending_b));
            } else {
                flashbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ascending_h));
            }
        }
        chapterAdapter.notifyDataSetChanged();
        // true, from opening the drawer, scrolls to the selected row; false, after a sort toggle,
        // scrolls to the top.
        if (scrollToSelected) {
            menuRecyclerView.getLayoutManager().scrollToPosition(chapterAdapter.getSelectedPosition());
        } else {
            menuRecyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * Called on every onResume, so a new reward helper replaces the last one each time. It stays
     * null if the position is not configured.
     */
    public final void initFreeAd(String adCode) {
        if (!AdConfig.hasPosition(adCode)) {
            return;
        }
        AdListPositionResponse bean = AdConfig.getPosition(adCode);
        RewardAdHelper.RewardCallback callback = rewardCallback;
        pointAdHelper = new RewardAdHelper(this, bean, true, callback);
        pointAdHelper.load(callback);
    }

    /**
     * Backward turn for taps and for the pager's left edge. A fast repeat click is ignored, and an
     * open popup is only closed. Other than on a type 1 page, index 0 brings in the previous
     * chapter, and in page mode any other index moves back one page.
     */
    public final void prePageAction() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (popupView.isShowing) {
            hidePopupAndCursor();
            return;
        }
        TxtPage txtPage = pageList.get(currentPageIndex);
        if (txtPage != null && txtPage.type != 1) {
            // 已是第一页时加载上一章
            if (currentPageIndex == 0) {
                if (currentChapter - 1 >= 0) {
                    TxtChapter upPage = ChapterManager.getInstance().getCachedChapter(currentChapter - 1);
                    if (upPage != null) {
                        // A chapter already holding a non-empty page in pageList is not added
                        // twice.
                        boolean shouldInsert = true;
                        for (TxtPage page : pageList) {
                            if (page.chapterPos == upPage.chapterPos && !page.empty) {
                                shouldInsert = false;
                                break;
                            }
                        }
                        if (shouldInsert) {
                            pageList.addAll(0, upPage.getTxtPageList());
                        }
                        verticalAdapter.notifyDataSetChanged();
                        bookPageAdapter.notifyDataSetChanged();
                        // After prepending, the old first page moves to index size. Jumping there
                        // without animation and then animating back one page looks like an
                        // ordinary turn. Example: 8 cached pages means jump to 8, then animate to
                        // 7.
                        viewPager.setCurrentItem(upPage.getTxtPageList().size(), false);
                        viewPager.setCurrentItem(upPage.getTxtPageList().size() - 1, true);
                        return;
                    }
                    // With nothing cached, a loading page is shown at index 0 while the chapter
                    // loads. loadChapter removes it again (removeLoadingPage true) before
                    // prepending.
                    pageList.add(0, TxtPage.createLoadingPage());
                    verticalAdapter.notifyDataSetChanged();
                    bookPageAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(0);
                    loadChapter(true, true, currentChapter - 1, true, true);
                }
            } else if (!ReadModeUtil.isScrollMode()) {
                viewPager.setCurrentItem(currentPageIndex - 1);
            }
        }
    }

    /**
     * Connects all clicks, the drawer, the catalogue and the font settings menu. chapterAdapter
     * and the views must already exist, so it runs after initViewsStub.
     */
    public void initListeners() {
        rightReadTitle.setOnClickListener(v -> onErrorInstructionsClick(v));
        rightReadTip.setOnClickListener(v -> openInstructions(v));
        lightLayout.setOnClickListener(v -> onLightClick(v));
        flashbackIcon.setOnClickListener(v -> onSortClick(v));
        guideFrame.setOnClickListener(v -> onGuideClick(v));
        drawerLayout.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return false;
            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each time the drawer opens, the catalogue marks and scrolls to the current
                // chapter.
                updateChapterList(true);
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }
        });
        chapterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Turns the tapped row into a chapter index; in reversed order, row 0 of 100
                // chapters is chapter 99.
                int index = !chapterAdapter.isLoadMoreEnabled() ? chapterList.size() - 1 - position : position;
                jumpToChapter(index, 0);
                drawerLayout.closeDrawer(8388611);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        menuButton.setOnClickListener(v -> onMenuButtonClick(v));
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id check always passes for a numeric id, since the string is never empty.
                if (novelBean != null && !TextUtils.isEmpty("" + novelBean.getNovelId())) {
                    dismissMenu();
                    try {
                        ChapterBean chapterBean = chapterBeans.get(currentChapter);
                        XPopup.Builder builder = new XPopup.Builder(ReadActivity.this);
                        builder.dismissOnTouchOutside(false);
                        BasePopupView popup = new SharePopup(ReadActivity.this, "" + novelBean.getNovelId(),
                                "" + chapterBean.getNovelChapterId(), "read");
                        builder.asCustom(popup);
                        popup.show();
                    } catch (Exception e) {
                    }
                }
            }
        });
        favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
                // An already collected book ("1") only closes the menu.
                if (novelBean.getNovelCollect().equals("1")) {
                    return;
                }
                errorCallback.addToBookshelf(context, UserManager.getToken(), "" + novelBean.getNovelId(),
                        new CollectCallback() {
                    @Override
                    public void onSuccess() {
                        // On success, other screens are told through LiveDataBus, and the local
                        // flag and icon change to collected.
                        LiveDataBus.get().with(BusKeys.AddToBookrack).postValue(novelBean);
                        ToastUtil.show(context, context.getResources().getString(R.string.addToMyCollectSuccess));
                        novelBean.setNovelCollect("1");
                        updateFavoriteIcon(settings.isDayStyle());
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the top bar follows the same rule as the system back key.
                if (shouldShowAddToShelf()) {
                    if (novelBean != null) {
                        openNovelPageImpl(novelBean.getNovelId());
                    }
                } else {
                    finish();
                }
            }
        });
        distributionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontSettingMenu.initView();
                fontSettingMenu.setVisibility(View.VISIBLE);
                fontSettingMenu.startAnimation(bottomInAnim);
            }
        });
        fontSettingMenu.setCallbacks(this, new FontSettingMenu.MenuCallback() {
            @Override
            public void onPageModeChange() {
                // The page-mode switch saves progress first, so the stored paragraphId matches the
                // current page. It then reads that id back from BookService and places both views
                // on the page holding it.
                updateReadModeVisibility();
                saveReadProgress();
                int savedParagraphId = bookService.getBookById(novelBean.getNovelId()).paragraphId;
                int index = ChapterManager.getInstance().findPageByParagraph(pageList, savedParagraphId);
                bookRecyclerView.scrollToPosition(index);
                viewPager.setCurrentItem(index, false);
                backGroundView.setTxtPage(novelBean,
                        ChapterManager.getInstance().getCachedChapter(pageList.get(index).chapterPos),
                        pageList.get(index));
                // After a mode switch the guide depends on showGuideKey, and the matching layout
                // is shown for the new mode.
                boolean showGuide = SharedPrefs.getBoolean("showGuideKey", true);
                dismissMenu();
                if (showGuide) {
                    guideFrame.setVisibility(View.VISIBLE);
                    if (ReadModeUtil.isScrollMode()) {
                        guideLayout.setVisibility(View.GONE);
                        guideLayout2.setVisibility(View.VISIBLE);
                    } else {
                        guideLayout.setVisibility(View.VISIBLE);
                        guideLayout2.setVisibility(View.GONE);
                    }
                } else {
                    guideFrame.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextSizeChange() {
                // A text size change repaginates only the current chapter, and its pages replace
                // pageList. currentPageIndex is then read back from the pager, which may now point
                // to a different part of the text.
                ChapterManager.getInstance().repaginate(ReadActivity.this, currentChapter)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<TxtChapter>() {
                            @Override
                            public void onNext(@NonNull TxtChapter txtChapter) {
                                try {
                                    pageList.clear();
                                    pageList.addAll(txtChapter.getTxtPageList());
                                    verticalAdapter.notifyDataSetChanged();
                                    bookPageAdapter.notifyDataSetChanged();
                                    currentPageIndex = viewPager.getCurrentItem();
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        });
    }

    /**
     * Same as initFreeAd, for the helper that RewardEvent shows. It is also rebuilt on every
     * onResume.
     */
    public final void initPointAd(String adCode) {
        if (!AdConfig.hasPosition(adCode)) {
            return;
        }
        AdListPositionResponse bean = AdConfig.getPosition(adCode);
        RewardAdHelper.RewardCallback callback = rewardCallback;
        pointAdHelper2 = new RewardAdHelper(this, bean, true, callback);
        pointAdHelper2.load(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code used when the activity-center page is opened from the RewardEvent
        // handler.
        if (requestCode == 12) {
            refreshBalance();
        }
    }

    @Override
    public void onBackPressed() {
        // If the bookshelf prompt applies, back shows it and stays on the screen; otherwise the
        // default back handling runs.
        if (shouldShowAddToShelf()) {
            NovelBean bean = novelBean;
            if (bean != null) {
                openNovelPageImpl(bean.getNovelId());
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters below: reward callback and ad setup, event bus registration, views, Intent
        // data, chapter lists, callbacks and adapters, listeners, and finally view setup and the
        // posted book load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_new);
        initRewardCallback();
        // Native ad intervals are drawn only when native ads are on; otherwise they stay 0 and are
        // never read.
        isNativeAdEnabled = AdConfig.isNativeAdEnabled();
        if (isNativeAdEnabled) {
            NativeAdManager.getInstance().loadAd(getApplicationContext(), "novel_unite_native");
            upDownAdInterval = getAdTypeOf("novel_chapter_up_down");
            leftRightAdInterval = getAdTypeOf("novel_chapter_left_right");
        }
        initInsertAd("novel_chapter_page_insret");
        // rewardStatus is static, so it is reset here and a value from an earlier reader does not
        // carry over.
        rewardStatus = 0;
        // Registered here and unregistered in onDestroy; this instance receives the @Subscribe
        // handlers below, including ClearCursorEvent posted by itself.
        EventBus.getDefault().register(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.black_222222);
        immersionBar.init();

        bookRecyclerView = (RecyclerView) findViewById(R.id.bookViewPager);
        viewPager = (OrientationViewPager) findViewById(R.id.bookViewPagerHorizontal);
        shadowView = (ImageView) findViewById(R.id.shadowView);
        backGroundView = (BackGroundView) findViewById(R.id.bgd_view);
        bookService = BookService.getInstance();
        errorCallback = new CollectHelper(null);

        novelBean = (NovelBean) getIntent().getSerializableExtra("novelBean");
        isFromCorrectionRecord = getIntent().getBooleanExtra("isFromCorrectionRecord", false);
        isFromVoteRecord = getIntent().getBooleanExtra("isFromVoteRecord", false);
        paragraphId = getIntent().getStringExtra("paragraphId");
        List<ChapterBean> cachedChapters = (List<ChapterBean>) MemoryCache.getInstance().get("chapterBeans");
        // chapterList and chapterBeans get the same order; catalogBeans is a separate list so the
        // sort toggle can reverse it alone.
        if (cachedChapters != null && cachedChapters.size() > 0) {
            chapterList.addAll(cachedChapters);
            chapterBeans.addAll(chapterList);
            catalogBeans.addAll(chapterList);
        }

        for (int i = 0; i < chapterList.size(); i++) {
            // An empty or unknown history chapter id matches nothing. If no chapter matches, currentChapter and savedChapterIndex
            // keep their previous values. currentChapter is static, so that value may come from an
            // earlier ReadActivity.
            if (String.valueOf(chapterList.get(i).getNovelChapterId()).equals(novelBean.getHistoryChapterId())) {
                novelBean.setHisttoryChapterIndex(i);
                novelBean.setHisttoryChapterNum(chapterList.get(i).getChapterNo());
                currentChapter = i;
                savedChapterIndex = i;
                break;
            }
        }

        // The total is the number of chapters in the list handed over, 0 when none was cached.
        novelBean.setChapterTotalNum(chapterList.size());

        // A loading placeholder gives both adapters an item until onChaptersLoaded replaces the
        // list.
        pageList.add(TxtPage.createLoadingPage());

        // Shared by both adapters, so taps, selections and touches behave the same in either mode.
        TxtCallback txtCallback = new TxtCallback() {
            @Override
            public void nextPage() {
                super.nextPage();
                // A tap that closes a menu does not also turn the page, and type 2 pages are not
                // turned by taps.
                if (!dismissMenu()) {
                    if (currentPageIndex < pageList.size() && pageList.get(currentPageIndex).type == 2) {
                        return;
                    }
                    nextPageAction();
                }
            }

            @Override
            public void onCorrectionClick(int mParagraphIndex, int chapterIdx) {
                super.onCorrectionClick(mParagraphIndex, chapterIdx);
                LogUtil.d(BaseActivity.TAG, "\u70b9\u51fb\u7684\u6bb5\u843d\u7d22\u5f15: " + mParagraphIndex);
                hidePopupAndCursor();
                showCorrectionPopup(mParagraphIndex, chapterIdx);
            }

            @Override
            public void onTextSelected(boolean z, float x, float y, int selectedParagraph, int selectedChapter) {
                // isLoading stays true for the whole selection, pausing the battery redraws until
                // hidePopupAndCursor clears it.
                isLoading = true;
                popupView.hidePopupListWindow();
                paragraphIndex = selectedParagraph;
                currentChapterIdx = selectedChapter;
                // The popup is anchored on the drawer layout at the touch point, with the current
                // menuItems.
                popupView.showPopupListWindow(drawerLayout, 0, x, y, menuItems, popupListListener, z);
            }

            @Override
            public void center() {
                if (popupView.isShowing) {
                    hidePopupAndCursor();
                    return;
                }
                if (currentPageIndex < pageList.size() && pageList.get(currentPageIndex).type == 2) {
                    return;
                }
                toggleMenu(true);
            }

            @Override
            public boolean onTouch() {
                // Page mode always takes the touch; scroll mode takes it only when the list is
                // idle, so a moving list does not start a selection.
                return !ReadModeUtil.isScrollMode() || scrollState == 0;
            }

            @Override
            public void onTouchClearCursor() {
                hidePopupAndCursor();
            }

            @Override
            public void prePage() {
                super.prePage();
                if (!dismissMenu()) {
                    if (currentPageIndex < pageList.size() && pageList.get(currentPageIndex).type == 2) {
                        return;
                    }
                    prePageAction();
                }
            }
        };

        verticalAdapter = new VerticalBookPageAdapter(this, pageList, novelBean, txtCallback);
        bookPageAdapter = new BookPageAdapter(this, pageList, novelBean, txtCallback);

        viewPager.setPageTransformer(true, new DepthPageTransformer());

        // In scroll mode this listener does what onPageSelected does in page mode: once the list
        // comes to rest on a text page it loads neighbouring chapters, counts pages for ads,
        // reports records and shows the VIP tip.
        bookRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public boolean isMoving = false; //判断状态是否变化

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                boolean isLinear = layoutManager instanceof LinearLayoutManager;
                if (isLinear) {
                    int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // On every state change the BackGroundView shows the last visible text page.
                    // Index 0 and out-of-range indexes are left out.
                    if (backGroundView != null && lastVisible > 0 && lastVisible < pageList.size()) {
                        TxtPage page = pageList.get(lastVisible);
                        if (page.type == 0) {
                            backGroundView.setTxtPage(novelBean,
                                    ChapterManager.getInstance().getChapter(page.chapterPos), page);
                        }
                    }
                }
                scrollState = newState;
                // Dragging or settling hides the popup once per movement (isMoving) and ends the
                // handling; the rest runs only at idle (0).
                if (newState != 0) {
                    if (!isMoving) {
                        isMoving = true;
                        hidePopupAndCursor();
                    }
                    return;
                }
                isMoving = false;
                if (isLinear) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int finalItem = linearLayoutManager.findLastVisibleItemPosition();
                    linearLayoutManager.findFirstVisibleItemPosition();
                    // The last visible item counts as the current page in scroll mode.
                    currentPageIndex = finalItem;
                    TxtPage page = pageList.get(currentPageIndex);
                    if (page.type == 0) {
                        savedPageIndex = finalItem;
                        int chapterPos = pageList.get(currentPageIndex).chapterPos;
                        int current = currentChapter;
                        // Moved back into an earlier chapter. With canInsert false the call only
                        // loads the chapter before that and inserts nothing.
                        if (chapterPos < current) {
                            // 向上滑到前一章
                            int prevChapter = chapterPos - 1;
                            if (prevChapter >= 0) {
                                loadChapter(true, currentPageIndex == 0, prevChapter, false, false);
                            }
                            int nextChapter = chapterPos + 1;
                            if (nextChapter < chapterBeans.size() && currentPageIndex == 0) {
                                boolean isLastPage = currentPageIndex == pageList.size() - 1;
                                loadChapter(true, isLastPage, nextChapter, isLastPage, isLastPage);
                            }
                        } else if (chapterPos <= current && currentPageIndex != pageList.size() - 1) {
                            int prevChapter = chapterPos - 1;
                            if (prevChapter >= 0 && currentPageIndex == 0) {
                                loadChapter(true, currentPageIndex == 0, prevChapter, true, true);
                            }
                            int nextChapter = chapterPos + 1;
                            if (nextChapter < chapterBeans.size() && currentPageIndex == 0) {
                                boolean isLastPage = currentPageIndex == pageList.size() - 1;
                                loadChapter(true, isLastPage, nextChapter, isLastPage, isLastPage);
                            }
                        } else {
                            int nextChapter = chapterPos + 1;
                            if (nextChapter < chapterBeans.size()) {
                                boolean isLastPage = currentPageIndex == pageList.size() - 1;
                                loadChapter(false, isLastPage, nextChapter, isLastPage, isLastPage);
                            }
                            int prevChapter = chapterPos - 1;
                            if (prevChapter >= 0 && currentPageIndex == 0) {
                                loadChapter(true, currentPageIndex == 0, prevChapter, true, true);
                            }
                        }
                        currentChapter = chapterPos;
                        if (lastPageIndex != currentPageIndex) {
                            reportReadRecord(false);
                        }
                        // Ad counting is skipped inside the ad-free window of
                        // app_config_free_advert_minute minutes since free_ad_time. Example: 30
                        // minutes is 1,800,000 ms. With both at their default of 0 the window
                        // never applies.
                        if (System.currentTimeMillis() - SharedPrefs.getLong("free_ad_time", 0L)
                                >= SharedPrefs.getInt("app_config_free_advert_minute", 0) * 60 * 1000) {
                            if (lastPageIndex < currentPageIndex) {
                                chapterAdCount++;
                                // When the forward count reaches upDownAdInterval, a native ad
                                // page goes after the current page. If there is no ad or no next
                                // page, or native ads are off, the correction check runs on the
                                // page before instead.
                                if (chapterAdCount >= upDownAdInterval) {
                                    if (isNativeAdEnabled) {
                                        NativeAd nativeAd = NativeAdManager.getInstance()
                                                .getAd(ReadActivity.this, "novel_unite_native");
                                        if (currentPageIndex + 1 < pageList.size() && nativeAd != null) {
                                            // 下一页已是广告页时不再插入
                                            if (pageList.get(currentPageIndex + 1).type != 2) {
                                                pageList.add(currentPageIndex + 1, TxtPage.createAdPage(nativeAd,
                                                        currentChapter, pageList.get(currentPageIndex).position));
                                                verticalAdapter.notifyDataSetChanged();
                                                bookPageAdapter.notifyDataSetChanged();
                                            }
                                            chapterAdCount = 0;
                                            upDownAdInterval = getAdTypeOf("novel_chapter_up_down");
                                        } else {
                                            showPageCorrection(currentPageIndex != 0 ? currentPageIndex - 1 : 0);
                                        }
                                    } else {
                                        showPageCorrection(currentPageIndex != 0 ? currentPageIndex - 1 : 0);
                                    }
                                } else {
                                    showPageCorrection(currentPageIndex != 0 ? currentPageIndex - 1 : 0);
                                }
                            } else if (lastPageIndex > currentPageIndex && chapterAdCount != 0) {
                                chapterAdCount--;
                            }
                        }
                        lastPageIndex = currentPageIndex;
                        checkVipPayTip(page);
                    }
                }
            }
        });
        bookRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Page-mode change handling. The listener is kept in pageChangeListener so loadChapter can
        // call onPageSelected itself when the pager does not move.
        viewPager.setOnPageChangeListener(pageChangeListener = new OrientationViewPager.OnPageChangeListener() {
            //是否滑动到末尾
            public boolean isRightScrool;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    //空闲
                    case 0:
                        // isRightScrool is false only while a drag is in progress. Reaching idle
                        // with it still false means the drag ended without settling on another
                        // page, which happens when pulling past the first or last item. That pull
                        // brings in the next or previous chapter.
                        if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isRightScrool) {
                            nextPageAction();
                        } else if (viewPager.getCurrentItem() == 0 && !isRightScrool) {
                            prePageAction();
                        }
                        isRightScrool = true;
                        break;
                    //正在滚动
                    case 1:
                        isRightScrool = false;
                        break;
                    //滚动完毕
                    case 2:
                        isRightScrool = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The page-edge shadow follows the page being turned; for example, a 1080 px pager
                // with 300 px of offset puts it at 780 px.
                shadowView.setTranslationX(viewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection updates currentPageIndex and shows the correction tip while
                // correction is on; type 2 pages hide it again.
                currentPageIndex = position;
                if (rightReadTip != null && correctionStatus == 1) {
                    rightReadTip.setVisibility(View.VISIBLE);
                }
                Log.d(BaseActivity.TAG, "position: " + position);
                TxtPage page = pageList.get(position);
                int type = page.type;
                if (type == 0) {
                    savedPageIndex = position;
                    int chapterPos = pageList.get(position).chapterPos;
                    int current = currentChapter;
                    // Entering an earlier chapter loads the chapter before it, inserting only when
                    // position is 0. Entering a later chapter loads the one after it in the same
                    // way, inserting only on the last index.
                    if (chapterPos < current) {
                        // 向左滑动
                        int prevChapter = chapterPos - 1;
                        if (prevChapter >= 0) {
                            loadChapter(true, position == 0, prevChapter, false, false);
                        }
                    } else if (chapterPos > current) {
                        // 向右滑动
                        int nextChapter = chapterPos + 1;
                        if (nextChapter < chapterBeans.size()) {
                            loadChapter(false, position == pageList.size() - 1, nextChapter, false, false);
                        }
                    }
                    currentChapter = chapterPos;
                    // Outside the ad-free window a forward turn counts toward both the native ad
                    // page and the interstitial. A backward turn lowers both counters, never below
                    // 0.
                    if (System.currentTimeMillis() - SharedPrefs.getLong("free_ad_time", 0L)
                            >= SharedPrefs.getInt("app_config_free_advert_minute", 0) * 60 * 1000) {
                        if (lastPageIndex < position) {
                            pageCounter++;
                            pageAdCounter++;
                            insertAdIfNeeded(position);
                        } else if (lastPageIndex > position) {
                            if (pageCounter != 0) {
                                pageCounter--;
                            }
                            if (pageAdCounter != 0) {
                                pageAdCounter--;
                            }
                        }
                    }
                    lastPageIndex = position;
                    checkVipPayTip(page);
                    reportReadRecord(false);
                } else if (type == 2 && rightReadTip != null) {
                    rightReadTip.setVisibility(View.GONE);
                }
                hidePopupAndCursor();
            }
        });

        // Adapters are attached only after the listeners above exist, and the lists they wrap
        // already hold the loading page.
        bookRecyclerView.setAdapter(verticalAdapter);
        viewPager.setAdapter(bookPageAdapter);

        initViewsStub();
        initListeners();
        registerBatteryReceiver();
        observeCorrectionNum();
        DrawConfig.getInstance().init(this);
        // Posted so brightness, system bars and the first load happen after the views have been
        // laid out.
        bookRecyclerView.post(() -> applySystemSettings());
        updateReadModeVisibility();
    }

    @Override
    public void onDestroy() {
        // Undoes the receiver and EventBus registrations made in onCreate.
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads a chapter after an unlock or refresh. Unlocked chapters go through
     * loadUnlockedChapter, with autoBuy passed only for a BuyChapterEvent; others are refreshed.
     * The result replaces pageList, both views move to the first page of currentChapter as it was
     * before, and only then does currentChapter take the event's chapterPos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChapterLoadEvent event) {
        (event.unlocked ? ChapterManager.getInstance().loadUnlockedChapter(event.chapterPos,
                event instanceof app.reader.main.event.BuyChapterEvent && ((app.reader.main.event.BuyChapterEvent) event).autoBuy)
                : ChapterManager.getInstance().refreshChapter(event.chapterPos))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TxtChapter>() {
                    @Override
                    public void onNext(@NonNull TxtChapter txtChapter) {
                        try {
                            pageList.clear();
                            pageList.addAll(txtChapter.getTxtPageList());
                            verticalAdapter.notifyDataSetChanged();
                            bookPageAdapter.notifyDataSetChanged();
                            bookRecyclerView.scrollToPosition(
                                    ChapterManager.getInstance().findPageIndex(pageList, currentChapter, 0));
                            viewPager.setCurrentItem(
                                    ChapterManager.getInstance().findPageIndex(pageList, currentChapter, 0), false);
                            currentChapter = event.chapterPos;
                            // The VIP pay tip is checked on the first page of the new list; it
                            // shows only if that page is a chapter's first page.
                            checkVipPayTip(pageList.get(0));
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType event) {
        switch (event) {
            case MESSAGELOGINUPDATE:
                // After a login change the book is reloaded only if a token is now present.
                if (!UserManager.getToken().isEmpty()) {
                    loadBook();
                }
                break;
            //开启纠错
            case MESSAGEUPDATECORRECTIONSTATEYES:
                correctionStatus = 1;
                rebuildMenuItems();
                // In page mode, turning correction on while an ad page is shown leaves the tip
                // icons hidden; onPageSelected shows them on the next text page.
                if (ReadModeUtil.isPageMode()) {
                    int size = pageList.size();
                    int pageIndex = currentPageIndex;
                    if (size > pageIndex && pageList.get(pageIndex).type == 2) {
                        break;
                    }
                }
                rightReadTip.setVisibility(View.VISIBLE);
                rightReadTitle.setVisibility(View.VISIBLE);
                break;
            //关闭纠错
            case MESSAGEUPDATECORRECTIONSTATENO:
                correctionStatus = 0;
                rebuildMenuItems();
                rightReadTip.setVisibility(View.GONE);
                rightReadTitle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is saved every time the screen leaves the foreground.
        saveReadProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemBars();
        // Both reward helpers are rebuilt on every resume, so each return to the reader loads
        // fresh ads.
        initPointAd("novel_chapter_point_miss");
        initFreeAd("novel_chapter_ad_free");
        // Reposts the first page while postPageOnResume is set, which lets its subscribers react
        // again.
        if (postPageOnResume && currentPageIndex == 0 && pageList.size() > 0) {
            EventBus.getDefault().post(pageList.get(currentPageIndex));
        }
    }

    /**
     * Forward turn for taps and for the pager's right edge. It mirrors prePageAction: ignore fast
     * repeats, close an open popup, append the next chapter at the last index or else advance one
     * page. Unlike prePageAction, the middle case also moves the pager in scroll mode.
     */
    public final void nextPageAction() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (popupView.isShowing) {
            hidePopupAndCursor();
            return;
        }
        TxtPage txtPage = pageList.get(currentPageIndex);
        if (txtPage != null && txtPage.type != 1) {
            // 已是最后一页时加载下一章
            if (currentPageIndex == pageList.size() - 1) {
                if (currentChapter + 1 < chapterBeans.size()) {
                    TxtChapter downPage = ChapterManager.getInstance().getCachedChapter(currentChapter + 1);
                    if (downPage != null) {
                        // The cached next chapter is appended only if none of its non-empty pages
                        // are already present, and the pager then advances one page.
                        boolean shouldInsert = true;
                        for (TxtPage page : pageList) {
                            if (page.chapterPos == downPage.chapterPos && !page.empty) {
                                shouldInsert = false;
                                break;
                            }
                        }
                        if (shouldInsert) {
                            pageList.addAll(downPage.getTxtPageList());
                        }
                        verticalAdapter.notifyDataSetChanged();
                        bookPageAdapter.notifyDataSetChanged();
                        OrientationViewPager pager = viewPager;
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                        return;
                    }
                    // With nothing cached, a loading page is appended and shown; loadChapter
                    // removes it before appending the real pages. Only the pager adapter is
                    // notified here.
                    pageList.add(TxtPage.createLoadingPage());
                    bookPageAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(pageList.size() - 1);
                    loadChapter(false, true, currentChapter + 1, true, true);
                }
            } else {
                OrientationViewPager pager = viewPager;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        }
    }

    // 在广告位配置的最小值与最大值之间取随机间隔
    public final int getAdTypeOf(String adCode) {
        if (!AdConfig.hasPosition(adCode)) {
            return 0;
        }
        AdListPositionResponse adListBean = AdConfig.getPosition(adCode);
        Random random = new Random();
        int min = Integer.parseInt(adListBean.getNummin());
        int max = Integer.parseInt(adListBean.getNummax());
        if (max == 0) {
            return 0;
        }
        if (min == max) {
            return max;
        }
        return random.nextInt(Math.abs(max - min)) + min;
    }

    /**
     * Shows the error-reward rule tip under the correction icon one second later, and only once
     * ever: correction must be on, the tip not yet shown and the new guide dismissed. If the top
     * menu is open when the timer fires, nothing is shown and the flag stays unset, so a later
     * call can try again.
     */
    public final void showRuleTip() {
        if (correctionStatus == 0) {
            return;
        }
        if (!SharedPrefs.getBoolean("show_error_rewarded_rule_tip", false)
                && !SharedPrefs.getBoolean("showGuideKeyNew", true)) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's thread, so the popup work is moved to the UI
                    // thread.
                    runOnUiThread(() -> {
                        if (topMenuLayout.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        getReadActivity();
                        BasePopupView tipPopup = new ErrorRewardedTipPopup(ReadActivity.this);
                        // Measuring with 0, 0 (MeasureSpec.UNSPECIFIED) gives the popup's natural
                        // width. Its right edge is then lined up with the icon's: an icon right of
                        // 1040 px and a width of 600 px give offsetX 440.
                        tipPopup.getPopupContentView().measure(0, 0);
                        int width = tipPopup.getPopupContentView().getMeasuredWidth();
                        XPopup.Builder builder = new XPopup.Builder(ReadActivity.this);
                        builder.hasShadowBg(Boolean.FALSE);
                        builder.offsetX(rightReadTip.getRight() - width);
                        builder.offsetY(rightReadTip.getBottom());
                        builder.asCustom(tipPopup);
                        tipPopup.show();
                        SharedPrefs.putBoolean("show_error_rewarded_rule_tip", true);
                        isRuleTipShown = true;
                    });
                }
            };
            timer.schedule(task, 1000L);
        }
    }

    public final void observeCorrectionNum() {
        // The observer is tied to this activity's lifecycle, so messages stop arriving once the
        // activity is destroyed.
        LiveDataBus.get().with(BusKeys.AddParagraphCorrectionNum).observe(this, o -> onCorrectionNumChanged(o));
    }

    /**
     * Loads a chapter and splices it into pageList. isPrevious chooses prepend or append;
     * needInsert false only loads; canInsert false also inserts nothing. removeLoadingPage drops
     * the loading placeholder at the matching end, in page mode only. A chapter that already has a
     * non-empty page in the list is never added twice, and isPageLocked is cleared on success and
     * on error.
     */
    public final void loadChapter(boolean isPrevious, boolean needInsert, int chapter, boolean canInsert,
            boolean removeLoadingPage) {
        ChapterManager.getInstance().loadChapter(chapter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TxtChapter>() {
                    @Override
                    public void onNext(@NonNull TxtChapter txtChapter) {
                        isPageLocked = false;
                        if (!needInsert) {
                            return;
                        }
                        boolean shouldInsert = true;
                        for (TxtPage page : pageList) {
                            if (page.chapterPos == txtChapter.chapterPos && !page.empty) {
                                shouldInsert = false;
                                break;
                            }
                        }
                        if (isPrevious) {
                            if (shouldInsert && canInsert) {
                                if (removeLoadingPage && ReadModeUtil.isPageMode()) {
                                    pageList.remove(0);
                                }
                                // After prepending n pages, scroll mode stays on the page that was
                                // first (index n), and page mode shows the new chapter's last page
                                // (n - 1). Example: 10 new pages means scroll to 10 or select 9.
                                pageList.addAll(0, txtChapter.getTxtPageList());
                                verticalAdapter.notifyDataSetChanged();
                                bookPageAdapter.notifyDataSetChanged();
                                if (ReadModeUtil.isScrollMode()) {
                                    bookRecyclerView.scrollToPosition(txtChapter.getTxtPageList().size());
                                    return;
                                }
                                viewPager.setCurrentItem(txtChapter.getTxtPageList().size() - 1, false);
                            }
                            return;
                        }
                        if (shouldInsert && canInsert) {
                            if (removeLoadingPage && ReadModeUtil.isPageMode()) {
                                pageList.remove(pageList.size() - 1);
                            }
                            int chapterStartPage = pageList.size();
                            pageList.addAll(txtChapter.getTxtPageList());
                            verticalAdapter.notifyDataSetChanged();
                            bookPageAdapter.notifyDataSetChanged();
                            if (!ReadModeUtil.isScrollMode()) {
                                // The loading page stood at chapterStartPage: the pager, already there, reports no selection.
                                if (viewPager.getCurrentItem() == chapterStartPage) {
                                    pageChangeListener.onPageSelected(chapterStartPage);
                                } else {
                                    viewPager.setCurrentItem(chapterStartPage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        isPageLocked = false;
                    }
                });
    }

    /**
     * Ends a selection. isLoading is cleared, the popup is closed, and the current page (or an
     * empty TxtPage when the index is past the end) is posted so page views redraw without the
     * selection. The ClearCursorEvent that follows also reaches this activity's own handler, which
     * closes any open menu.
     */
    public final void hidePopupAndCursor() {
        isLoading = false;
        BubblePopupView view = popupView;
        if (view.isShowing) {
            view.hidePopupListWindow();
        }
        if (currentPageIndex < pageList.size()) {
            EventBus.getDefault().post(pageList.get(currentPageIndex));
        } else {
            EventBus.getDefault().post(new TxtPage());
        }
        EventBus.getDefault().post(new ClearCursorEvent());
    }

    /**
     * Chooses the filled or empty favourite icon from novelCollect ("1" means collected) and the
     * day or night set.
     */
    public final void updateFavoriteIcon(boolean isDayStyle) {
        if (isDayStyle) {
            favoriteIcon.setImageDrawable(ContextCompat.getDrawable(this,
                    novelBean.getNovelCollect().equals("1") ? R.drawable.icon_favorites_ok_b : R.drawable.icon_favorites_b));
        } else {
            favoriteIcon.setImageDrawable(ContextCompat.getDrawable(this,
                    novelBean.getNovelCollect().equals("1") ? R.drawable.icon_favorites_ok_h : R.drawable.icon_favorites_h));
        }
    }

    /**
     * Hiding plays the out animations, hides the system bars if asked, closes the font panel and
     * gives the rule tip a chance to show now that the menu is gone. Showing plays the in
     * animations and brings the system UI back.
     */
    public void toggleMenu(boolean hideStatusBar) {
        loadAnimations();
        if (topMenuLayout.getVisibility() == View.VISIBLE) {
            topMenuLayout.startAnimation(topOutAnim);
            bottomMenuLayout.startAnimation(bottomOutAnim);
            topMenuLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBars();
            }
            if (fontSettingMenu.getVisibility() == View.VISIBLE) {
                fontSettingMenu.setVisibility(View.GONE);
                fontSettingMenu.startAnimation(bottomOutAnim);
            }
            showRuleTip();
            return;
        }
        topMenuLayout.setVisibility(View.VISIBLE);
        bottomMenuLayout.setVisibility(View.VISIBLE);
        topMenuLayout.startAnimation(topInAnim);
        bottomMenuLayout.startAnimation(bottomInAnim);
        showSystemUi();
    }

    public int getCurrentPagePosition() {
        // The current page's page number within its chapter; throws if currentPageIndex is outside
        // pageList.
        return pageList.get(currentPageIndex).position;
    }

    public final void loadBook() {
        // ChapterManager starts from currentChapter, and its result comes back in
        // onChaptersLoaded.
        ChapterManager.getInstance().loadBook(novelBean, chapterBeans, currentChapter, list -> onChaptersLoaded(list));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NextPageEvent nextPageEvent) {
        try {
            // Moves both views forward one page if one exists; the pager and scroll listeners then
            // update currentPageIndex.
            if (currentPageIndex + 1 < pageList.size()) {
                viewPager.setCurrentItem(currentPageIndex + 1);
                scrollToPage(bookRecyclerView, currentPageIndex + 1);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideSystemBarEvent event) {
        hideSystemBars();
    }

    /**
     * Without a token the login screen opens. Otherwise a loaded point reward ad is shown when the
     * event asks for one, with rewardStatus 0 so the reward reloads the chapter. Any other case
     * opens the activity center for a result with code 12, which refreshes the balance on return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RewardEvent event) {
        if (TextUtils.isEmpty(UserManager.getToken())) {
            new LoginLauncher().start(context);
        } else {
            if (event.showReward) {
                RewardAdHelper helper = pointAdHelper2;
                if (helper != null && helper.isLoaded()) {
                    pointAdHelper2.show(rewardCallback);
                    rewardStatus = 0;
                    return;
                }
            }
            startActivityForResult(TaskContreActivity.buildIntentWithType(context,
                    LinkConfig.get("app_h5_activity_center").getLinkurl(), "app_h5_activity_center"), 12);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearCursorEvent event) {
        // Also reached from this activity's own hidePopupAndCursor, so clearing a cursor closes
        // any open menus as well.
        BubblePopupView view = popupView;
        if (view.isShowing) {
            view.hidePopupListWindow();
        }
        dismissMenu();
    }

    public ReadActivity getReadActivity() {
        return this;
    }
}
