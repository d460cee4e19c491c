/*
 * Keeps one list of pages that the sideways pager and the scrolling list both draw, so every
 * change notifies both adapters and moves both to the same position. onCreate resolves the novel,
 * its chapters and the start chapter from the intent, then shows a lone loading page. It hands the
 * chapter to the ChapterPaginator singleton with this screen as listener, and onChaptersLoaded
 * swaps in the real pages. Turning onto a neighbour's loading page runs openChapter, and
 * showChapter rebuilds the list around the new chapter. Bus events, the settings panel and reward
 * ads redraw the list or paginate the current chapter again through reloadCurrentChapter.
 */
package com.jalvilia.page.read;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsavan.ad.reward.RewardAdUtil;
import com.belsavan.ad.utils.ReadUtils;
import com.belsavan.ad.utils.SPUtils;
import com.example.mvvm.utils.MainConstant;
import com.jalvilia.busEvent.AddOrReduceParagraphCorrectionNumByCommentBean;
import com.jalvilia.busEvent.AddParagraphCorrectionNumBean;
import com.jalvilia.busEvent.PayEvent;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.net.response.Paragraph;
import com.jalvilia.page.read.commentAndErrorDialog.CommentAndErrorDialog;
import com.jalvilia.page.read.commentAndErrorDialog.ErrorRewardedComplaintDialog;
import com.jalvilia.page.read.dialog.AdNotAvailableDialog2;
import com.jalvilia.page.read.dialog.GetCardNovelDialog;
import com.jalvilia.page.read.errorRewarded.ErrorRewardedActivity;
import com.jalvilia.util.AppCache;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.TextRange;
import com.jalvilia.widget.dialog.ErrorRewardedRuleTipDialog;
import com.jalvilia.widget.dialog.FreeADSuccessDialog;
import com.jalvilia.widget.dialog.GetRewardDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.pointsculture.finovel.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import bus.MessageBus;
import event.EventMessage;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import reader.BaseObserver;
import reader.PageContent;
import reader.ReadListener;
import reader.ReadSettings;

/**
 * The book reader: opens a novel at a chapter (and paragraph), shows the chapter's pages turned
 * sideways (BookPageAdapter) or scrolled (VerticalBookPageAdapter) with a loading page at each
 * end that loads the neighbouring chapter, the menu with the settings panel, and the reward
 * requests of locked chapters and the video cards.
 */
public class ReadActivity extends AppCompatActivity implements ReadListener,
        ChapterPaginator.ChapterListListener, FontSettingMenu.SettingChangeListener {

    /**
     * Public statics that other classes can read. currentChapterIndex is set by onCreate and
     * showChapter.
     */
    public static int currentChapterIndex;
    public static int currentChapterId;
    public static boolean showNativeAd;
    public static int rewardScene;
    public static int adType;
    /**
     * The chapter a reward ad unlocks; -1 means none, and onRewardRequest then uses
     * currentChapterIndex. The adType and pendingPageIndex statics above and below feed the same
     * request: the kind passed to loadAdChapter and the page shown afterwards.
     */
    public static int pendingChapterPosition = -1;
    public static int pendingPageIndex;
    public static boolean openedErrorInstructions;

    /**
     * Intent extra keys, written by intent() and the start methods and read by onCreate, so both
     * sides must agree.
     */
    private static final String EXTRA_NOVEL = "novelBean";
    private static final String EXTRA_CHAPTERS = "chapterBeans";
    private static final String EXTRA_CHAPTER_ID = "chapterId";
    private static final String EXTRA_PARAGRAPH_ID = "paragraphId";
    private static final String EXTRA_FROM_CORRECTION = "isFromCorrectionRecord";
    private static final String EXTRA_FROM_VOTE = "isFromVoteRecord";
    private static final String EXTRA_SOURCE = "source";

    public NovelBean novel;
    public List<ChapterBean> chapters = new ArrayList<>();
    /**
     * Every page on screen in order, loading pages included. The same list object goes to both
     * adapters, so each change here needs a notify on each.
     */
    public final List<PageContent> pages = new ArrayList<>();
    public ViewPager viewPager;
    public RecyclerView verticalList;
    public BookPageAdapter pageAdapter;
    public VerticalBookPageAdapter verticalAdapter;
    public BackGroundView backgroundView;
    public View menuView;
    public FontSettingMenu fontSettingMenu;
    private int paragraphId;
    /**
     * True while openChapter's load runs; a second chapter request in that time is dropped, not
     * queued.
     */
    private boolean loadingChapter;

    /**
     * Turns the battery level into a percentage for the pages and posts Invalid_System_UI so they
     * redraw. For example, level 45 of scale 50 gives 90. A missing level (-1) or a zero scale is
     * ignored, which also keeps the division off zero.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0) {
                ReadSettings.getInstance().batteryLevel = level * 100 / scale;
                MessageBus.get("Invalid_System_UI").post("");
            }
        }
    };

    // ---- entry points, as the callers open the reader ----

    /** At the novel's history chapter, the chapter list from the shared "chapterBeans" cache. */
    public static void start(Context context, NovelBean novel) {
        start(context, novel, "", "");
    }

    public static void start(Context context, NovelBean novel, String source, String recommend) {
        context.startActivity(intent(context, null, novel, null).putExtra(EXTRA_SOURCE, source));
    }

    /** At a chapter and paragraph, as a paragraph comment, correction or vote record opens it. */
    public static void start(Context context, List<ChapterBean> chapters, NovelBean novel, Long chapterId,
            boolean isFromCorrectionRecord, boolean isFromVoteRecord, String paragraphId) {
        // A paragraph id that isn't all digits, null included, becomes 0, which onCreate treats as
        // no paragraph to jump to.
        context.startActivity(intent(context, chapters, novel, chapterId)
                .putExtra(EXTRA_FROM_CORRECTION, isFromCorrectionRecord)
                .putExtra(EXTRA_FROM_VOTE, isFromVoteRecord)
                .putExtra(EXTRA_PARAGRAPH_ID, paragraphId != null && paragraphId.matches("\\d+") ? Integer.parseInt(paragraphId) : 0));
    }

    public static void startRead(Activity activity, List<ChapterBean> chapters, NovelBean novel, long chapterId,
            boolean isFromCorrectionRecord, boolean isFromVoteRecord, String chapterName) {
        // Passes no paragraph id, so the chapter opens at its first page.
        start(activity, chapters, novel, chapterId, isFromCorrectionRecord, isFromVoteRecord, null);
    }

    public static void launch(Context context, List<ChapterBean> chapters, NovelBean novel, Long chapterId) {
        context.startActivity(intent(context, chapters, novel, chapterId));
    }

    public static void launch(Context context, NovelBean novel, String fromWhere, String source) {
        start(context, novel, source, "");
    }

    public static void open(Context context, NovelBean novel) {
        start(context, novel);
    }

    public static Intent intent(Context context, List<ChapterBean> chapters, NovelBean novel, Long chapterId) {
        Intent intent = new Intent(context, ReadActivity.class).putExtra(EXTRA_NOVEL, novel);
        if (chapters != null) {
            // Copied into an ArrayList because the extra must be Serializable; without chapters,
            // onCreate falls back to the shared cache.
            intent.putExtra(EXTRA_CHAPTERS, new ArrayList<>(chapters));
        }
        if (chapterId != null) {
            // Unboxed so the extra is stored as a long that getLongExtra can read; a boxed Long
            // would go in as a Serializable and read back as the default 0.
            intent.putExtra(EXTRA_CHAPTER_ID, (long) chapterId);
        }
        // Starting an activity from a context that isn't an Activity needs a new task, or Android
        // refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    // ---- the screen ----

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        novel = (NovelBean) getIntent().getSerializableExtra(EXTRA_NOVEL);
        Serializable passed = getIntent().getSerializableExtra(EXTRA_CHAPTERS);
        // Chapters passed in the intent win over the shared cache, and either source is copied
        // into the reader's own list.
        if (passed instanceof List) {
            chapters = new ArrayList<>((List<ChapterBean>) passed);
        } else if (AppCache.getInstance().get("chapterBeans") instanceof List) {
            chapters = new ArrayList<>((List<ChapterBean>) AppCache.getInstance().get("chapterBeans"));
        }
        paragraphId = getIntent().getIntExtra(EXTRA_PARAGRAPH_ID, 0);
        // With no novel or no chapters there is nothing to read. Returning here also skips
        // registering the receiver, which onDestroy's matching check relies on.
        if (novel == null || chapters.isEmpty()) {
            finish();
            return;
        }

        ReadSettings.getInstance().init(this);
        TextRange.setBrightness(this, ReadSettingUtil.INSTANCE.getBrightProgress());
        initViews();
        registerEvents();
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // A missing chapter id extra reads as 0, meaning no chapter was asked for.
        int chapterIndex = startChapterIndex(getIntent().getLongExtra(EXTRA_CHAPTER_ID, 0));
        currentChapterIndex = chapterIndex;
        // Until the paginator answers, the list holds one loading page for the start chapter. Its
        // chapterIndex equals currentChapterIndex, so onPageShown won't start a second load for
        // it.
        pages.add(loadingPage(chapterIndex));
        notifyPages(0);

        // setActivity hands the singleton this screen, and onDestroy clears it again; this is also
        // passed as the ChapterListListener, whose onChaptersLoaded receives the pages.
        ChapterPaginator paginator = ChapterPaginator.getInstance();
        paginator.setActivity(this);
        paginator.setup(novel, chapters, chapterIndex, this);
    }

    /** The chapter asked for, else the novel's history chapter, else the first. */
    private int startChapterIndex(long chapterId) {
        // With no chapter id (0), a history chapter id of 102 and chapter ids 101, 102, 103, this
        // returns 1. A wanted id of 0 matches nothing in the first loop, so the history chapter
        // number is tried next, and 0 is the fallback when neither matches.
        long wanted = chapterId != 0 ? chapterId
                : novel.getHistoryChapterId() == null ? 0 : novel.getHistoryChapterId();
        for (int i = 0; i < chapters.size(); i++) {
            if (wanted != 0 && Long.valueOf(wanted).equals(chapters.get(i).getNovelChapterId())) {
                return i;
            }
        }
        for (int i = 0; i < chapters.size(); i++) {
            if (novel.getHisttoryChapterNum() != 0 && chapters.get(i).getChapterNo() == novel.getHisttoryChapterNum()) {
                return i;
            }
        }
        return 0;
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        verticalList = findViewById(R.id.rv_vertical);
        backgroundView = findViewById(R.id.background_view);
        menuView = findViewById(R.id.ll_read_menu);
        fontSettingMenu = findViewById(R.id.font_setting_menu);
        TextView bookName = findViewById(R.id.tv_book_name);
        bookName.setText(novel.getName());

        pageAdapter = new BookPageAdapter(this, pages, novel, this);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both views stay attached, so only the pager's turns count while the pager is the
                // mode shown.
                if (!ReadUtils.isVertical()) {
                    onPageShown(position);
                }
            }
        });

        verticalAdapter = new VerticalBookPageAdapter(this, pages, novel, this);
        verticalList.setLayoutManager(new LinearLayoutManager(this));
        verticalList.setAdapter(verticalAdapter);
        verticalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The background view follows the first visible page's chapter. Both lookups are
                // range-checked because the positions are -1 when nothing is laid out.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (first >= 0 && first < pages.size()) {
                    PageContent page = pages.get(first);
                    backgroundView.bindData(novel, ChapterPaginator.getInstance().getCachedChapter(page.chapterIndex), page);
                }
                // Only a scroll of the reader's own loads a neighbour chapter, not the list settling after a change.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Scrolling down checks the last visible page and scrolling up the first, so a
                // neighbour's loading page starts its load as it comes on screen from either end.
                if (dy > 0 && last >= 0 && last < pages.size()) {
                    onPageShown(last);
                } else if (dy < 0 && first >= 0) {
                    onPageShown(first);
                }
            }
        });
        showOrientation();

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_setting).setOnClickListener(v -> {
            menuView.setVisibility(View.GONE);
            fontSettingMenu.setVisibility(View.VISIBLE);
        });
        // One chapter back or on. Past either end, openChapter's range check drops the request,
        // and the previous chapter opens at its first page because atLastPage is false.
        findViewById(R.id.tv_pre_chapter).setOnClickListener(v -> openChapter(currentChapterIndex - 1, false));
        findViewById(R.id.tv_next_chapter).setOnClickListener(v -> openChapter(currentChapterIndex + 1, false));
        fontSettingMenu.initViews();
        fontSettingMenu.setCallbacks(this, this);
    }

    private void registerEvents() {
        MessageBus.get("select_font_color").observe(this, o -> onThemeChange());
        MessageBus.getTyped("rewardevent", EventMessage.class).observe(this, this::onRewardRequest);
        MessageBus.get("Request_Try_Coupon").observe(this, o -> GetRewardDialog.offer(this));
        MessageBus.get("CORRECTION_STATE_YES").observe(this, o -> showRuleTip());
        MessageBus.getTyped("requestrewardadevent", EventMessage.class).observe(this, message -> {
            RewardAdUtil.getInstance().currentActivity = this;
            RewardAdUtil.getInstance().loadRewardAd();
        });
        // Only a lock change of the chapter being read is paginated again; changes to other
        // chapters are ignored here.
        MessageBus.getTyped("LockChapterStateChange", Integer.class).observe(this, index -> {
            if (index == currentChapterIndex) {
                reloadCurrentChapter();
            }
        });
        // a card bought (points or store) opens the VIP chapter shown
        MessageBus.getTyped("Refresh_Pay", PayEvent.class).observe(this, event -> {
            if (event.getState() == 1) {
                reloadCurrentChapter();
            }
        });
        // A comment added or removed moves the count by one either way, while a correction only
        // adds one.
        MessageBus.getTyped("Add_OrReduce_Paragraph_Correction_Num", AddOrReduceParagraphCorrectionNumByCommentBean.class)
                .observe(this, bean -> changeRemarks(bean.getChapterBean(), bean.getSelectIndex(), bean.getAdd() ? 1 : -1));
        MessageBus.getTyped("Add_Paragraph_Correction_Num", AddParagraphCorrectionNumBean.class)
                .observe(this, bean -> changeRemarks(bean.getChapterBean(), bean.getSelectIndex(), 1));
    }

    /** The tip on the rewards for corrections, once, the first time the chapter read is open to corrections. */
    private void showRuleTip() {
        // The flag is stored before the popup shows, so a later event doesn't show it again.
        ChapterBean chapter = ChapterPaginator.getInstance().getChapterBean(currentChapterIndex);
        if (chapter != null && chapter.getCorrectionState() == 1
                && !SPUtils.getBoolean(MainConstant.SHOW_CONTENT_ERROR_REWARDED_RULE_TIP, false)) {
            SPUtils.putBoolean(MainConstant.SHOW_CONTENT_ERROR_REWARDED_RULE_TIP, true);
            new XPopup.Builder(this).hasShadowBg(false).asCustom(new ErrorRewardedRuleTipDialog(this)).show();
        }
    }

    /** A paragraph's comments and corrections changed by delta: its badge on every page of the chapter shows it. */
    private void changeRemarks(ChapterBean changed, int paragraphIndex, int delta) {
        // Each chapter index is checked against the changed chapter's id. Uncached chapters, other
        // chapters and out-of-range paragraph indexes are skipped, and a null changed chapter runs
        // no loop but still redraws.
        for (int c = 0; changed != null && c < chapters.size(); c++) {
            ChapterBean chapter = ChapterPaginator.getInstance().getChapterBean(c);
            if (chapter == null || !changed.getNovelChapterId().equals(chapter.getNovelChapterId())
                    || chapter.getParagraphList() == null || paragraphIndex < 0 || paragraphIndex >= chapter.getParagraphList().size()) {
                continue;
            }
            Paragraph paragraph = chapter.getParagraphList().get(paragraphIndex);
            // Clamped at zero: a count of 0 with a delta of -1 stays 0.
            paragraph.setCorrectionNum(Math.max(0, paragraph.getCorrectionNum() + delta));
            for (PageContent page : pages) {
                // Starts past the first titleLineCount lines and reads only pages of chapter c.
                for (int i = page.titleLineCount; page.chapterIndex == c && i < page.paragraphIds.size(); i++) {
                    // the count stands on the paragraph's last line
                    if (page.paragraphIds.get(i) == paragraphIndex && !ChapterPaginator.isUnterminated(page.lines.get(i))) {
                        page.correctionNums.set(i, paragraph.getCorrectionNum());
                    }
                }
            }
        }
        pageAdapter.notifyDataSetChanged();
        verticalAdapter.notifyDataSetChanged();
    }

    private void showOrientation() {
        boolean vertical = ReadUtils.isVertical();
        // Exactly one of the two page views shows, and the background view goes with the vertical
        // list.
        viewPager.setVisibility(vertical ? View.GONE : View.VISIBLE);
        verticalList.setVisibility(vertical ? View.VISIBLE : View.GONE);
        backgroundView.setVisibility(vertical ? View.VISIBLE : View.GONE);
    }

    /** The index, among the chapter's own pages, of the page shown. */
    public int getCurrentPageIndex() {
        // A position of -1 (nothing laid out) or one outside the list gives page 0.
        int position = currentPosition();
        return position >= 0 && position < pages.size() ? pages.get(position).pageIndex : 0;
    }

    private int currentPosition() {
        if (ReadUtils.isVertical()) {
            return ((LinearLayoutManager) verticalList.getLayoutManager()).findFirstVisibleItemPosition();
        }
        return viewPager.getCurrentItem();
    }

    private static PageContent loadingPage(int chapterIndex) {
        PageContent page = new PageContent();
        // Type 1 marks a loading page, which onPageShown reads as the signal to load chapterIndex.
        page.type = 1;
        page.chapterIndex = chapterIndex;
        return page;
    }

    private void notifyPages(int position) {
        // Both adapters share pages, so both are told and both move to the same position; the
        // hidden view is then ready for an orientation switch.
        pageAdapter.notifyDataSetChanged();
        verticalAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position, false);
        ((LinearLayoutManager) verticalList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onChaptersLoaded(List<PageContent> chapterPages) {
        int pageIndex = 0;
        // The paragraph jump is used once and then cleared, so later loads open at the page asked
        // for instead.
        if (paragraphId != 0) {
            pageIndex = ChapterPaginator.getInstance().findPageByParagraphId(chapterPages, paragraphId);
            paragraphId = 0;
        }
        showChapter(currentChapterIndex, chapterPages, pageIndex);
    }

    /** The chapter's pages, with a loading page before and after where a neighbour chapter exists. */
    private void showChapter(int chapterIndex, List<PageContent> chapterPages, int pageIndex) {
        // An empty result leaves the previous pages on screen.
        if (chapterPages.isEmpty()) {
            return;
        }
        currentChapterIndex = chapterIndex;
        pages.clear();
        if (chapterIndex > 0) {
            pages.add(loadingPage(chapterIndex - 1));
        }
        int first = pages.size();
        pages.addAll(chapterPages);
        if (chapterIndex + 1 < chapters.size()) {
            pages.add(loadingPage(chapterIndex + 1));
        }
        // For chapter 3 of 10 with 5 pages and a pageIndex of 7, a loading page goes first, so
        // first is 1. The index clamps to 4, giving position 5, with the next chapter's loading
        // page at 6. A negative pageIndex clamps to 0.
        int position = first + Math.max(0, Math.min(pageIndex, chapterPages.size() - 1));
        notifyPages(position);
        PageContent page = pages.get(position);
        backgroundView.bindData(novel, ChapterPaginator.getInstance().getCachedChapter(chapterIndex), page);
    }

    /** Reaching a neighbour's loading page loads that chapter: at its first page going on, its last going back. */
    private void onPageShown(int position) {
        if (position < 0 || position >= pages.size()) {
            return;
        }
        PageContent page = pages.get(position);
        // The start's own loading page carries the current chapter index and is skipped. A loading
        // page behind the current chapter opens that chapter at its last page.
        if (page.type == 1 && page.chapterIndex != currentChapterIndex) {
            openChapter(page.chapterIndex, page.chapterIndex < currentChapterIndex);
        }
    }

    private void openChapter(int chapterIndex, boolean atLastPage) {
        // One load at a time; an index out of range, such as -1 before the first chapter, does
        // nothing.
        if (loadingChapter || chapterIndex < 0 || chapterIndex >= chapters.size()) {
            return;
        }
        loadingChapter = true;
        // Loaded on an io thread and delivered on the main thread, where showChapter touches the
        // views.
        ChapterPaginator.getInstance().loadChapterSimple(chapterIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TxtChapter>() {
                    @Override
                    public void onNext(TxtChapter chapter) {
                        // Cleared in both callbacks so that neither a result after destruction nor
                        // an error leaves every later chapter change blocked.
                        loadingChapter = false;
                        if (isDestroyed()) {
                            return;
                        }
                        List<PageContent> chapterPages = chapter.getPages();
                        showChapter(chapterIndex, chapterPages, atLastPage ? chapterPages.size() - 1 : 0);
                        ChapterPaginator.getInstance().preloadAdjacentChapters(chapterIndex);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingChapter = false;
                    }
                });
    }

    /** Paginates the current chapter again (new sizes, or its lock changed), keeping the page where it can. */
    private void reloadCurrentChapter() {
        // Captured before the async call, so the result lands on the chapter and page open when
        // the reload began, even if the reader moves on meanwhile; showChapter clamps the page
        // into the new pagination.
        int pageIndex = getCurrentPageIndex();
        int chapterIndex = currentChapterIndex;
        ChapterPaginator.getInstance().reloadChapter(this, chapterIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TxtChapter>() {
                    @Override
                    public void onNext(TxtChapter chapter) {
                        showChapter(chapterIndex, chapter.getPages(), pageIndex);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void onThemeChange() {
        // Settings are read again so the pages pick up the new colours, then redrawn at the same
        // position.
        ReadSettings.getInstance().init(this);
        notifyPages(currentPosition());
    }

    // ---- reward requests of the cards and locked chapters ----

    private void onRewardRequest(EventMessage message) {
        // Captured when the request arrives, and a pending chapter set elsewhere wins over the one
        // being read.
        int chapterIndex = pendingChapterPosition >= 0 ? pendingChapterPosition : currentChapterIndex;
        RewardAdUtil ads = RewardAdUtil.getInstance();
        ads.currentActivity = this;
        ads.playRewardAd("novel_chapter_point_miss", (adSuccess, adUnitId, networkName, countryCode,
                networkPlacement, placement, ad, reward) -> {
            // A failed ad or one without a reward shows AdNotAvailableDialog2 and grants nothing,
            // whatever the request type.
            if (!adSuccess || reward == null) {
                new XPopup.Builder(this).asCustom(new AdNotAvailableDialog2(this)).show();
                return;
            }
            // Unlocks the chapter with the kind in adType and shows it at pendingPageIndex, which
            // showChapter clamps into the chapter's pages.
            if (message.type == EventMessage.TYPE_REWARD) {
                ChapterPaginator.getInstance().loadAdChapter(chapterIndex, adType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<TxtChapter>() {
                            @Override
                            public void onNext(TxtChapter chapter) {
                                showChapter(chapterIndex, chapter.getPages(), pendingPageIndex);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            } else if (message.type == EventMessage.REWARD_VIDEO) {
                // A card is requested, and a null card shows nothing.
                JavaToKotlinNet.INSTANCE.issueCardRequest(card -> {
                    if (card != null) {
                        new XPopup.Builder(this).asCustom(new GetCardNovelDialog(this, card)).show();
                    }
                });
            } else if (message.type == EventMessage.CLAIM_ADD_FREE) {
                // The free minutes come from the stored app config, 0 when unset.
                new XPopup.Builder(this).asCustom(new FreeADSuccessDialog(this, SPUtils.getInt("app_config_free_advert_minute", 0))).show();
            }
        });
    }

    // ---- ReadListener: what the page views report ----

    @Override
    public void onTouchClearCursor() {
        MessageBus.get("Clear_High_Light").post("");
    }

    @Override
    public void onCenter() {
        // A centre tap first closes the settings panel; only with the panel closed does it toggle
        // the menu.
        if (fontSettingMenu.getVisibility() == View.VISIBLE) {
            fontSettingMenu.setVisibility(View.GONE);
            return;
        }
        menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A paragraph's comment badge: its comments and votes (paragraphId is the paragraph's index in the chapter). */
    @Override
    public void onIconClick(int paragraphId, int chapterIndex) {
        showParagraphSheet(paragraphId, chapterIndex, false);
    }

    private void showParagraphSheet(int paragraphIndex, int chapterIndex, boolean commentOnly) {
        ChapterBean chapter = ChapterPaginator.getInstance().getChapterBean(chapterIndex);
        // Nothing opens when the paginator has no chapter at that index.
        if (chapter != null) {
            // in the reader's window: the sheet's tabs are fragments
            new XPopup.Builder(this).isViewMode(true).setPopupCallback(new ReadPopupCallback())
                    .asCustom(new CommentAndErrorDialog(this, paragraphIndex, chapter, commentOnly)).show();
        }
    }

    /** A paragraph held: comment on it, correct it (where the chapter takes corrections) or report it. */
    @Override
    public void onLongPress(boolean isResetLeftCursor, float x, float y, int paragraphIndex, int chapterIndex) {
        ChapterBean chapter = ChapterPaginator.getInstance().getChapterBean(chapterIndex);
        // A paragraph outside the chapter's list, or a chapter missing from the paginator, opens
        // no menu.
        if (chapter == null || chapter.getParagraphList() == null || paragraphIndex < 0
                || paragraphIndex >= chapter.getParagraphList().size()) {
            return;
        }
        boolean correction = chapter.getCorrectionState() == 1;
        String[] items = correction
                ? new String[] {getString(R.string.comment), getString(R.string.error_correction), getString(R.string.complaint)}
                : new String[] {getString(R.string.comment), getString(R.string.complaint)};
        // The which value indexes the shown items: with corrections, 0 is comment, 1 correction
        // and 2 complaint; without, 0 is comment and 1 complaint. The else branch therefore covers
        // the complaint in both layouts. Dismissing the list clears the highlight.
        new AlertDialog.Builder(this).setItems(items, (d, which) -> {
            if (which == 0) {
                showParagraphSheet(paragraphIndex, chapterIndex, true);
            } else if (correction && which == 1) {
                // Corrections need a logged-in user; otherwise nothing further happens here.
                if (LoginUtil.INSTANCE.isLogin(this)) {
                    ErrorRewardedActivity.Companion.open(this, paragraphIndex, chapter);
                }
            } else {
                new XPopup.Builder(this).asCustom(new ErrorRewardedComplaintDialog(this, paragraphIndex, chapter, 0)).show();
            }
        }).setOnDismissListener(d -> onTouchClearCursor()).show();
    }

    @Override
    public void prePage() {
        // Moves the pager only. setCurrentItem fires onPageSelected, so stepping onto a loading
        // page opens that chapter.
        int position = viewPager.getCurrentItem();
        if (position > 0) {
            viewPager.setCurrentItem(position - 1, false);
        }
    }

    @Override
    public void nextPage() {
        int position = viewPager.getCurrentItem();
        // Stops at the last entry, which is the next chapter's loading page when one exists.
        if (position + 1 < pages.size()) {
            viewPager.setCurrentItem(position + 1, false);
        }
    }

    @Override
    public boolean isEnabled() {
        // False while the menu or the settings panel is open.
        return menuView.getVisibility() != View.VISIBLE && fontSettingMenu.getVisibility() != View.VISIBLE;
    }

    // ---- the settings panel ----

    @Override
    public void onTextSizeChange() {
        // A new text size changes how the chapter breaks into pages, so it is paginated again,
        // keeping the page index where it still exists.
        reloadCurrentChapter();
    }

    @Override
    public void onOrientationChange() {
        // the page the other orientation was showing
        int position = ReadUtils.isVertical() ? viewPager.getCurrentItem()
                : ((LinearLayoutManager) verticalList.getLayoutManager()).findFirstVisibleItemPosition();
        showOrientation();
        // findFirstVisibleItemPosition gives -1 when the list has nothing laid out, hence the
        // clamp to 0.
        notifyPages(Math.max(position, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate's early finish, where the receiver was never registered and
        // unregistering it would throw.
        if (novel != null && !chapters.isEmpty()) {
            unregisterReceiver(batteryReceiver);
            // Drops the singleton's reference to this activity.
            ChapterPaginator.getInstance().setActivity(null);
        }
    }

    // ---- popup callbacks the reader's popups are shown with ----

    /** Popups over the reader: when one closes, the page chrome is drawn again. */
    public static class ReadPopupCallback implements XPopupCallback {
        @Override
        public void onDismiss(BasePopupView popupView) {
            // Posts the same redraw event the battery receiver posts.
            MessageBus.get("Invalid_System_UI").post("");
        }
    }

    /**
     * Adds nothing to ReadPopupCallback and behaves the same.
     */
    public static class PopupListener extends ReadPopupCallback {
    }

    public static class SharePopupCallback extends ReadPopupCallback {
    }

    public static class ReadPopupView extends ReadPopupCallback {
    }
}
