/*
 * Splits novel chapters into screen pages and serves them as RxJava Observables. A process-wide
 * singleton holds the chapter list, layout metrics copied from ReadSettings and a per-index cache
 * of paginated chapters. setup or reloadChapter must run first, because they copy the page size,
 * spacing and paints that paginateChapter reads. A chapter whose fullContent is not "true" is
 * fetched through requestReadChapter, and the response returns through ChapterLoadCallback into
 * chapterBeans and the cache; otherwise it is paginated locally by loadChapter, createChapter and
 * paginateChapter, which measures each line with StaticLayout and then appends ad, question,
 * translate or end pages. The remaining methods hit-test characters and lines for text selection
 * and locate pages by chapter or paragraph.
 */
package com.jalvilia.page.read;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.core.text.HtmlCompat;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.AdVideoCallbackReq;
import com.jalvilia.net.request.ReadCurrentChapterReq;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.net.response.Paragraph;
import com.jalvilia.util.ListUtil;
import com.belsavan.ad.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import bus.MessageBus;
import reader.BaseObserver;
import reader.PageContent;
import reader.ReadSettings;
import reader.RequestCallback;

public class ChapterPaginator {
    public int layoutWidth;
    /**
     * Set by findCharAt to the paragraph index of the line holding the last hit character.
     */
    public int selectedParagraphIndex;
    /**
     * Copied from ReadSettings; paginateChapter resets the remaining height to this value after
     * each page and uses it to compute offsetY.
     */
    public int pageHeight;
    /**
     * Subtracted after every body line, so it also acts as the gap between lines of the same
     * paragraph.
     */
    public float paragraphSpacing;
    public float lineSpacing;
    /**
     * Gap after a paragraph's last line; paginateChapter swaps one paragraphSpacing for this
     * value.
     */
    public float paragraphMargin;
    /**
     * Gap after the title's last line, swapped in for one lineSpacing.
     */
    public float titleSpacing;
    public TextPaint contentTitlePaint;
    /**
     * Supplies the body line height (text size) and each body character's width.
     */
    public TextPaint contentPaint;
    public TextPaint headerPaint;
    /**
     * Supplies the title line height and the title character widths.
     */
    public TextPaint titlePaint;
    public static ChapterPaginator instance;
    /**
     * Indexed by chapter index; entries are replaced in place when fresh content arrives, and
     * paginateChapter reads them.
     */
    public List<ChapterBean> chapterBeans;
    public NovelBean novelBean;
    //章节加载状态
    public int loadState = 1;
    /**
     * Prefix put before every paragraph; startsWithIndent recognises paragraph-start lines by it.
     */
    public String indent;
    /**
     * Receives the merged page list from preloadChapters on the main thread.
     */
    public ChapterListListener listener;
    /**
     * Checked before fetched content is delivered; when it is null or finishing, the result is
     * dropped.
     */
    public ReadActivity activity;
    /**
     * Keyed by chapter index. It is cleared by setup and reloadChapter; clearCacheExcept stores
     * null rather than removing, so those keys read as misses and get repaginated.
     */
    public final HashMap<Integer, TxtChapter> chapterCache = new HashMap<>();

    // 设置Activity
    public void setActivity(ReadActivity activity) {
        this.activity = activity;
    }

    /**
     * Double-checked lazy creation. ChapterLoadCallback and handleAdResult paginate through this
     * instance rather than through the paginator they hold.
     */
    public static ChapterPaginator getInstance() {
        if (instance == null) {
            synchronized (ChapterPaginator.class) {
                if (instance == null) {
                    instance = new ChapterPaginator();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: the list, indent, sizes, spacing and paints must all be set before
     * preloadChapters, whose pagination reads them on an io thread; clearing the cache drops pages
     * built for an earlier book.
     */
    public void setup(NovelBean novelBean, List<ChapterBean> chapterBeans,int chapterIndex, ChapterListListener listener) {
        this.chapterBeans = chapterBeans;
        this.novelBean = novelBean;
        this.listener = listener;
        chapterCache.clear();
        indent = ReadSettingUtil.INSTANCE.indent();
        loadLayoutSizes();
        loadSpacingSettings();
        loadPaintSettings();
        preloadChapters(chapterIndex);
    }

    /**
     * Reinitialises ReadSettings, recopies every metric and clears the whole cache, so each
     * chapter is repaginated with the new values. A current chapter whose fullContent is empty or
     * anything but "true" is fetched again; otherwise it is paginated at subscribe time.
     * chapterBeans.get throws for an out-of-range index.
     */
    public Observable<TxtChapter> reloadChapter(Activity hostActivity, int chapterIndex) {
        ReadSettings.getInstance().init(hostActivity);
        loadLayoutSizes();
        loadSpacingSettings();
        loadPaintSettings();
        chapterCache.clear();
        ChapterBean currentChapter = chapterBeans.get(chapterIndex);
        if (currentChapter != null && (TextUtils.isEmpty(currentChapter.getFullContent()) || !currentChapter.getFullContent().equals("true"))) {
            return loadChapterSimple(chapterIndex);
        }
        return Observable.create(emitter -> emitChapter(chapterIndex, emitter));
    }

    /**
     * Values are copied, not read live, so they go stale until one of these loaders runs again
     * after ReadSettings changes.
     */
    public final void loadLayoutSizes() {
        layoutWidth = ReadSettings.getInstance().pageWidth;
        pageHeight = ReadSettings.getInstance().pageHeight;
    }

    public final void loadSpacingSettings() {
        paragraphSpacing = ReadSettings.getInstance().paragraphSpacing;
        lineSpacing = ReadSettings.getInstance().lineSpacing;
        paragraphMargin = ReadSettings.getInstance().paragraphMargin;
        titleSpacing = ReadSettings.getInstance().titleSpacing;
    }

    public final void loadPaintSettings() {
        contentTitlePaint = ReadSettings.getInstance().contentTitlePaint;
        contentPaint = ReadSettings.getInstance().contentPaint;
        headerPaint = ReadSettings.getInstance().headerPaint;
        titlePaint = ReadSettings.getInstance().titlePaint;
    }

    /**
     * A negative index returns without loading anything.
     */
    public final void preloadChapters(int chapterIndex) {
        if (chapterIndex < 0) return;

        // The previous and next sources are fixed one-value observables, so the merged list holds
        // only their pages plus the current chapter's pages.
        Observable<TxtChapter> advance = Observable.just(new TxtChapter(-10000));
        Observable<TxtChapter> current = loadChapterSimple(chapterIndex);
        Observable<TxtChapter> next = Observable.just(new TxtChapter(-10000));

        // combineLatest emits once every source has emitted at least once; because the fixed sides
        // emit immediately, the listener fires when the current chapter's first value arrives.
        Observable.combineLatest(advance, current, next, ChapterPaginator::mergeChapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PageContent>>() {
                    @Override
                    public void onNext(@NonNull List<PageContent> pages) {
                        if (listener != null) listener.onChaptersLoaded(pages);
                        // Neighbours are warmed into chapterCache only after the current chapter
                        // has been delivered. Index 0 has no previous chapter, and the last index
                        // has no next.
                        if (chapterIndex != 0) preloadChapter(chapterIndex - 1);
                        if (chapterIndex + 1 < chapterBeans.size()) preloadChapter(chapterIndex + 1);
                    }

                    // Errors are dropped and the listener is not called.
                    @Override
                    public void onError(@NonNull Throwable e) {}
                });
    }

    /**
     * Pages are kept in previous, current, next order, which the page-index helpers below rely on
     * when searching by chapterIndex.
     */
    public static List<PageContent> mergeChapters(TxtChapter prev, TxtChapter current, TxtChapter next) throws Exception {
        List<PageContent> pages = new ArrayList<>();
        pages.addAll(prev.getPages());
        pages.addAll(current.getPages());
        pages.addAll(next.getPages());
        return pages;
    }

    /**
     * The two string flags become the request's thisChapter and allChapter fields: loadFullChapter
     * sends allChapter "true", loadPartialChapter sends thisChapter "true", and this method sends
     * neither.
     */
    public Observable<TxtChapter> loadChapterSimple(int chapterIndex) {
        return loadChapterInternal(chapterIndex, "", "");
    }

    public Observable<TxtChapter> loadFullChapter(int chapterIndex) {
        return loadChapterInternal(chapterIndex, "", "true");
    }

    public Observable<TxtChapter> loadPartialChapter(int chapterIndex) {
        return loadChapterInternal(chapterIndex, "true", "");
    }

    /**
     * An out-of-range index yields TxtChapter(-10000) at once. The bean is captured when this
     * method runs, not at subscription; the request sends novel id and chapter number as strings
     * together with rewardType.
     */
    public Observable<TxtChapter> loadAdChapter(int chapterIndex, int rewardType) {
        if (chapterBeans == null || chapterBeans.size() == 0 || chapterIndex >= chapterBeans.size() || chapterIndex < 0) {
            return Observable.just(new TxtChapter(-10000));
        }

        ChapterBean currentChapter = chapterBeans.get(chapterIndex);
        return Observable.create(new ObservableOnSubscribe<TxtChapter>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<TxtChapter> emitter) throws Exception {
                AdVideoCallbackReq request = new AdVideoCallbackReq(
                        "" + currentChapter.getNovelId(),
                        "" + currentChapter.getChapterNo(),
                        rewardType);
                JavaToKotlinNet.INSTANCE.adVideoCallback(request, chapter -> handleAdResult(emitter, chapterIndex, chapter));
            }

            // Follows the same steps as ChapterLoadCallback.onSuccess, except that the unlock
            // event is posted before the bean is saved and no reward ad is requested.
            private void handleAdResult(ObservableEmitter emitter, int chapterIndex, ChapterBean chapterBean) {
                if (chapterBean == null) {
                    emitter.onNext(new TxtChapter(-10000));
                    return;
                }
                // Unlike the other early exits, nothing is emitted here, so the subscriber
                // receives no value.
                if (activity == null || activity.isFinishing()) return;
                if (chapterBeans == null || chapterBeans.size() == 0) {
                    emitter.onNext(new TxtChapter(-10000));
                    return;
                }
                if (TextUtils.isEmpty(chapterBean.getContent())) {
                    emitter.onNext(new TxtChapter(-10000));
                    return;
                }

                try {
                    if(chapterBean.isUnLock==1){
                        MessageBus.with("LockChapterStateChange").post(chapterIndex);
                    }
                    saveChapterBean(ChapterPaginator.this, chapterBean);
                    chapterBeans.set(chapterIndex, chapterBean);

                    for (ChapterBean chapter : chapterBeans) {
                        chapter.whetherToReward = chapterBean.whetherToReward;
                    }

                    TxtChapter chapter = ChapterPaginator.getInstance().loadChapter(chapterIndex);
                    chapterCache.put(chapterIndex, chapter);
                    emitter.onNext(chapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(new TxtChapter(-10000));
                }
            }
        });
    }

    /**
     * Out-of-range indexes and an empty list yield TxtChapter(-10000). A chapter whose fullContent
     * is not "true" goes to the network on every subscription and the cache is not consulted.
     * Otherwise a cache hit is returned as is, and a miss is paginated lazily; for example, with
     * fullContent "true" and index 5 cached, the cached object is emitted without repaginating.
     */
    public Observable<TxtChapter> loadChapterInternal(int chapterIndex, String thisChapter, String allChapter) {
        if (chapterBeans == null || chapterBeans.size() == 0 || chapterIndex >= chapterBeans.size() || chapterIndex < 0) {
            return Observable.just(new TxtChapter(-10000));
        }

        ChapterBean currentChapter = chapterBeans.get(chapterIndex);

        if (currentChapter != null && (TextUtils.isEmpty(currentChapter.getFullContent()) || !currentChapter.getFullContent().equals("true"))) {
            return Observable.create(emitter -> loadChapterFromNetwork(currentChapter, thisChapter, allChapter, chapterIndex, emitter));
        }

        TxtChapter cached = chapterCache.get(chapterIndex);
        return cached == null ? Observable.defer(() -> loadChapterSource(chapterIndex)) : Observable.just(cached);
    }

    private void loadChapterFromNetwork(ChapterBean chapterBean, String thisChapter, String allChapter, int chapterIndex, ObservableEmitter emitter) throws Exception {
        requestReadChapter(chapterBean, false, thisChapter, allChapter, new ChapterLoadCallback(this, emitter, chapterIndex));
    }

    /**
     * synchronized on this paginator, so concurrent deferred loads paginate and write the HashMap
     * one at a time.
     */
    private synchronized ObservableSource loadChapterSource(int chapterIndex) throws Exception {
        TxtChapter chapter = getInstance().loadChapter(chapterIndex);
        chapterCache.put(chapterIndex, chapter);
        return Observable.just(chapter);
    }

    /**
     * Paginates at subscribe time and caches the result; like the network path, it emits a single
     * value and never completes.
     */
    private void emitChapter(int chapterIndex, ObservableEmitter emitter) throws Exception {
        TxtChapter chapter = getInstance().loadChapter(chapterIndex);
        chapterCache.put(chapterIndex, chapter);
        emitter.onNext(chapter);
    }

    /**
     * 请求阅读章节
     */
    public final void requestReadChapter(ChapterBean chapterBean, boolean b, String thisChapter, String allChapter, RequestCallback callback) {

            // A bean without a novel id takes it from novelBean, which only setup assigns.
            if (chapterBean.getNovelId() == null) {
                chapterBean.setNovelId(novelBean.getNovelId());
            }

            // 距上次答题 answer_time 超过 get_answer_interval_time 分钟则为1，否则为0
            boolean isAnswer = (System.currentTimeMillis() - SPUtils.getLong("answer_time", 0L)) >
                    SPUtils.getInt("get_answer_interval_time", 0) * 60 * 1000;


            // Example for isAnswer: with an interval of 30 minutes and a last answer 40 minutes
            // ago, 2,400,000 ms exceeds 1,800,000 ms, so 1 is sent. With the default interval of
            // 0, any elapsed time above zero sends 1. Ids are concatenated with "", so a null id
            // is sent as "null".
            ReadCurrentChapterReq request = new ReadCurrentChapterReq(
                    "" + chapterBean.getNovelId(),
                    "" + chapterBean.getChapterNo(),
                    "" + chapterBean.getNovelChapterId(),
                    isAnswer ? 1 : 0);

        request.setThisChapter(thisChapter);
        request.setAllChapter(allChapter);

        // The response is handled by onChapterFetched.
        JavaToKotlinNet.INSTANCE.readCurrentChapter(request, chapter -> onChapterFetched(callback, chapter));

    }
    /**
     * 处理获取章节后的回调
     */
    private void onChapterFetched(RequestCallback callback, ChapterBean chapter) {
        // A null response becomes onError with BizException. With a callback, the server's
        // answerInterval is saved first so the next request's isAnswer uses it. Without one, the
        // bean is only swapped into the list.
        if (chapter == null) {
            if (callback != null) {
                callback.onError(new BizException());
            }
            return;
        }

        if (callback != null) {
            SPUtils.putInt("get_answer_interval_time", chapter.answerInterval);
            callback.onSuccess(chapter, 1000);
        } else {
            updateChapterBean(chapter);
        }
    }

    /**
     * Linear search for the first bean with the same chapter number; returns its index, or -1 with
     * the list unchanged when none matches. Exceptions, such as a null list, are caught, and the
     * index found so far is returned.
     */
    public final int updateChapterBean(ChapterBean chapterBean) {
        int pos = -1;
        try {
            for (int i = 0; i < chapterBeans.size(); i++) {
                if (chapterBeans.get(i).getChapterNo() == chapterBean.getChapterNo()) {
                    pos = i;
                    break;
                }
            }
            if (pos >= 0 && pos < chapterBeans.size()) {
                chapterBeans.set(pos, chapterBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;
    }


    /**
     * 加载单章内容并生成分页
     */
    public TxtChapter loadChapter(int chapterIndex) {
        // loadState ends at 2 when pages were produced, 1 when the chapter was null or empty, and
        // 3 when pagination threw. An empty chapter is given one page with no lines, so a non-null
        // result has at least one page.
        TxtChapter chapter = null;
        try {
            chapter = createChapter(chapterIndex);
            if (chapter != null) {
                if (chapter.getPages().isEmpty()) {
                    loadState = 1;
                    PageContent emptyPage = new PageContent();
                    emptyPage.lines = new ArrayList<>(1);
                    chapter.addPage(emptyPage);
                } else {
                    loadState = 2;
                }
            } else {
                loadState = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            chapter = null;
            loadState = 3;
        }

        // 纠错状态设置
        if (chapter != null && chapter.getCorrectionState() == 1) {
            MessageBus.with("CORRECTION_STATE_YES").post("");
        } else {
            MessageBus.with("Correction_State_No").post("");
        }

        // With no chapter list, no card or end page is appended.
        if (ListUtil.isEmpty(chapterBeans)) {
            return chapter;
        }

        ChapterBean chapterBean = chapterBeans.get(chapterIndex);

        // 处理广告卡片
        if ((chapterBean == null || !TextUtils.isEmpty(chapterBean.getFullContent()) && chapterBean.getFullContent().equals("true"))
                && chapterBean != null && chapter != null) {
            // The enclosing condition reduces to: bean present, fullContent equal to "true" and
            // chapter present, so cards are only added to fully delivered chapters. Each appended
            // card copies the current last page's chapter index, page index and title, and clears
            // that page's showCard.
            if (chapterBean.showAdvertiseCard == 1) {
                List<PageContent> pages = chapter.getPages();
                if (pages != null && pages.size() > 0) {
                    PageContent lastPage = pages.get(pages.size() - 1);
                    lastPage.showCard = false;
                    PageContent adPage = PageContent.createAdPage(
                            lastPage.chapterIndex,
                            lastPage.pageIndex,
                            lastPage.chapterTitle,
                            chapterBean.taskTitle);
                    chapter.getPages().add(adPage);
                }
            }

            // 处理问答卡片
            if (chapterBean.questionId != 0 && !TextUtils.isEmpty(chapterBean.questionContent) && !ListUtil.isEmpty(chapterBean.answerList)) {
                List<PageContent> pages = chapter.getPages();
                if (pages != null && pages.size() > 0) {
                    PageContent lastPage = pages.get(pages.size() - 1);
                    lastPage.showCard = false;
                    PageContent questionPage = PageContent.createQuestionPage(
                            lastPage.chapterIndex,
                            lastPage.pageIndex,
                            lastPage.chapterTitle,
                            chapterBean.questionContent,
                            chapterBean.answerList
                    );
                    chapter.getPages().add(questionPage);
                }
            } else if (chapterBean.translateScoreId != 0) {
                // 处理翻译提示
                List<PageContent> pages = chapter.getPages();
                if (pages != null && pages.size() > 0) {
                    PageContent lastPage = pages.get(pages.size() - 1);
                    lastPage.showCard = false;
                    PageContent translatePage = PageContent.createTranslatePage(
                            lastPage.chapterIndex,
                            lastPage.pageIndex,
                            lastPage.chapterTitle,
                            chapterBean.translateScoreRewardGold,
                            chapterBean.translateScoreTitle,
                            chapterBean.translateScoreId
                    );
                    chapter.getPages().add(translatePage);
                }
            }
        }
        // The end page is appended for the final chapter whether or not it is fully delivered, and
        // after any cards. Example: with 10 chapters it is added only when chapterIndex is 9.
        if (chapterBean != null && chapter != null && chapterIndex == chapterBeans.size() - 1) {
            List<PageContent> pages = chapter.getPages();
            if (pages != null && pages.size() > 0) {
                PageContent lastPage = pages.get(pages.size() - 1);
                PageContent endPage = PageContent.createEndPage(
                        lastPage.chapterIndex,
                        lastPage.pageIndex,
                        lastPage.chapterTitle
                );
                chapter.getPages().add(endPage);
            }
        }
        return chapter;
    }


    /**
     * The language code falls back to "" when the bean has none.
     */
    public final TxtChapter createChapter(int chapterIndex) {
        ChapterBean bean = chapterBeans.get(chapterIndex);
        TxtChapter chapter = paginateChapter(bean, chapterIndex);
        chapter.chapterIndex = chapterIndex;
        if (TextUtils.isEmpty(bean.getLanguageCode())) {
            chapter.language = "";
        }else {
            chapter.language = bean.getLanguageCode();
        }
        return chapter;
    }


    /**
     * The title is laid out in one pass of the outer loop first, then the loop switches to normal
     * body paragraphs.
     */
    private static final int LINE_TYPE_NORMAL = 0;
    private static final int LINE_TYPE_TITLE = 1;

    /**
     * The title and then each paragraph are normalised, wrapped in a pre block with the indent and
     * parsed as HTML. One line at a time is then cut off with StaticLayout at layoutWidth, and
     * each line's height and spacing are subtracted from the remaining page height. When that
     * height drops to zero or below, the collected lines, paragraph data and per-char data are
     * flushed into a PageContent. An exception stops pagination but keeps the pages already built.
     */
    public final TxtChapter paginateChapter(ChapterBean bean, int chapterIndex) {
        TxtChapter chapter = new TxtChapter(bean.getChapterWords());
        chapter.setCorrectionState(bean.getCorrectionState());

        List<String> lines = new ArrayList<>();
        List<Integer> correctionNums = new ArrayList<>();
        List<Integer> paragraphIds = new ArrayList<>();
        List<TxtLine> txtLines = new ArrayList<>();
        List<Paragraph> paragraphs = new ArrayList<>();
        int paragraphIndex = 0;
        float verticalSpacing = 0;
        int lineType = LINE_TYPE_TITLE;
        // The first page starts from ReadSettings' height; later pages restart from the copied
        // pageHeight field.
        float remainingHeight = ReadSettings.getInstance().pageHeight;
        String content = bean.getChapterTitle().trim() + "\n";
        List<Paragraph> pendingLines = bean.getParagraphList();
        boolean firstLine = true;
        Paragraph lastParagraph = null;
        int titleLineCount = 0;

        try {
            // The condition holds once for the title pass, then as long as unread paragraphs
            // remain.
            while (lineType != LINE_TYPE_NORMAL || paragraphIndex < pendingLines.size()) {
                if (firstLine && lineType != LINE_TYPE_TITLE) {
                    content = content.replace(bean.getChapterTitle(), "");
                    firstLine = false;
                }

                String truncatedText = "";
                int correnctionNum = 0;
                int paragraphId = 0;

                if (lineType != LINE_TYPE_TITLE) {
                    // Null paragraphs are skipped. A non-null paragraph is added to the page's
                    // paragraph list before its text is checked, so empty paragraphs still appear
                    // there.
                    if (pendingLines.get(paragraphIndex) == null) {
                        paragraphIndex++;
                        continue;
                    }
                    if (pendingLines.get(paragraphIndex) != null) {
                        correnctionNum = pendingLines.get(paragraphIndex).getCorrectionNum();
                        paragraphs.add(pendingLines.get(paragraphIndex));
                        // This is the paragraph's position in the list, not its server id; the
                        // server id is read at the line-building step.
                        paragraphId = paragraphIndex;
                    }

                    content = pendingLines.get(paragraphIndex).getParagraphContent();
                    paragraphIndex++;
                    // zh_CN strips all whitespace, other languages only newlines. Example: "你 好\n"
                    // becomes "你好", while "Hello world\n" becomes "Hello world".
                    if (!TextUtils.isEmpty(bean.getLanguageCode()) && bean.getLanguageCode().equals("zh_CN")) {
                        content = content.replaceAll("\\s", "").trim();
                    } else {
                        content = content.replaceAll("\n", "").trim();
                    }
                    if (content.equals("")) {
                        continue;
                    }
                    truncatedText = content.replace("\n", "").trim();
                    chapter.setFirstLine(truncatedText);
                    content = "<pre>" + indent + content + "\n</pre>";
                } else {
                    remainingHeight -= 30; // 假设的标题高度
                }

                // Records a running total of raw paragraph lengths, markup included. Example:
                // lengths 20 then 35 give offsets [20, 55].
                updateCharOffset(chapter, content.length());
                // Body text begins after the indent in the parsed span text, and the indent is
                // stripped from the per-char data, so the span lookup position starts past it. The
                // position runs on across all lines of the paragraph.
                int charIndex = lineType != LINE_TYPE_TITLE ? indent.length() : 0;
                Spanned spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
                content = spanned.toString() + "\n";

                while (content.length() > 0) {
                    // The line's height is charged before the check. If it no longer fits, the
                    // page is flushed and the same text is retried on a fresh page, because
                    // content is only advanced in the else branch.
                    remainingHeight -= (lineType == LINE_TYPE_TITLE ? titlePaint.getTextSize() : contentPaint.getTextSize());
                    if (remainingHeight <= 0) {
                        PageContent page = new PageContent();
                        page.pageIndex = chapter.getPages().size();
                        page.chapterTitle = bean.getChapterTitle();
                        page.lines = new ArrayList<>(lines);
                        page.chapterIndex=chapterIndex;
                        // If the new page's first line is not indented, it continues a paragraph
                        // from the previous page, so that paragraph is put at the front of this
                        // page's paragraph list.
                        if (lines.isEmpty() || startsWithIndent(lines.get(0)) || lastParagraph == null) {
                            lastParagraph = null;
                        } else {
                            paragraphs.add(0, lastParagraph);
                        }
                        page.paragraphs = new ArrayList<>(paragraphs);
                        page.correctionNums = new ArrayList<>(correctionNums);
                        page.paragraphIds = new ArrayList<>(paragraphIds);
                        page.txtLines = new ArrayList<>(txtLines);
                        page.titleLineCount = titleLineCount;
                        // The height actually used, excluding the line that did not fit. Example:
                        // pageHeight 1000, body size 40 and remaining -10 after the charge give
                        // 1000 + 10 - 40 = 970.
                        page.offsetY = (int) (pageHeight - remainingHeight - (lineType == LINE_TYPE_TITLE ? titlePaint.getTextSize() : contentPaint.getTextSize()));
                        page.firstLineText = truncatedText;

                        // truncatedText is the text of the paragraph being processed at flush
                        // time; the previous page's value is kept alongside it.
                        PageContent prevPage = chapter.getLastPage();
                        if(prevPage!=null){
                            page.prevFirstLineText = prevPage.firstLineText;
                        }

                        chapter.addPage(page);
                        updateParagraphOffset(chapter, page.getText().length());
                        lines.clear();
                        txtLines.clear();
                        // The page's final paragraph is remembered so the next page can carry it
                        // over if it starts mid-paragraph.
                        if (!paragraphs.isEmpty()) {
                            lastParagraph = paragraphs.get(paragraphs.size() - 1);
                        }
                        paragraphs.clear();
                        remainingHeight = pageHeight;
                        correctionNums.clear();
                        paragraphIds.clear();
                        titleLineCount = 0;
                    } else {
                        int lineEnd;
                        if (lineType == LINE_TYPE_TITLE) {
                            // The layout covers all remaining text, and only the end of its first
                            // line is used to cut one line off.
                            StaticLayout layout = new StaticLayout(content, titlePaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 0, 0, false);
                            lineEnd = layout.getLineEnd(0);
                        } else {
                            StaticLayout layout = new StaticLayout(content, contentPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 0, 0, false);
                            lineEnd = layout.getLineEnd(0);
                        }

                        String lineText = content.substring(0, lineEnd);
                        // A bare "\n" line has already been charged one text size above, but it is
                        // not stored and adds no spacing.
                        if (!lineText.equals("\n")) {
                            lines.add(lineText);
                            // Only a line ending in a newline, i.e. a paragraph's last line,
                            // carries the paragraph's correction count; other lines get 0, and
                            // pickCorrectionAnswer relies on this.
                            if (!isUnterminated(lineText)) {
                                correctionNums.add(correnctionNum);
                            } else {
                                correctionNums.add(0);
                            }
                            paragraphIds.add(paragraphId);

                            // The indent is removed only from the per-char data; lines keeps it so
                            // startsWithIndent can detect paragraph starts.
                            char[] lineChars = lineText.replaceFirst(indent, "").toCharArray();
                            TxtLine textLine = new TxtLine();
                            textLine.setCharsData(new ArrayList<TxtChar>());
                            for (char c : lineChars) {
                                String charStr = String.valueOf(c);
                                float textSize = contentPaint.measureText(charStr);
                                if (lineType == LINE_TYPE_TITLE) {
                                    textSize = titlePaint.measureText(charStr);
                                }

                                TxtChar textChar = new TxtChar();
                                textChar.setChardata(c);
                                textChar.setCharWidth(textSize);
                                textChar.setIndex(66);
                                charIndex++;

                                // Char types: more than one span gives 3, bold 1, italic 2;
                                // without spans the default is kept.
                                StyleSpan[] styleSpan = spanned.getSpans(charIndex - 1, charIndex, StyleSpan.class);
                                if (styleSpan != null && styleSpan.length > 0) {
                                    if (styleSpan.length > 1) {
                                        textChar.setCharType(3);
                                    } else if (styleSpan[0].getStyle() == Typeface.BOLD) {
                                        textChar.setCharType(1);
                                    } else if (styleSpan[0].getStyle() == Typeface.ITALIC) {
                                        textChar.setCharType(2);
                                    }
                                }
                                textLine.getCharsData().add(textChar);
                            }
                            // Only body lines get the paragraph position and server paragraph id
                            // that findPageByParagraphId and selection read.
                            if (lineType != LINE_TYPE_TITLE) {
                                textLine.setParagraphIndex(paragraphId);
                                textLine.setParagraphId(pendingLines.get(paragraphId).getParagraphId());
                            }
                            // lines and txtLines are appended together, so index i refers to the
                            // same line in both, which the find methods depend on.
                            txtLines.add(textLine);

                            // Title lines add lineSpacing and are counted in titleLineCount; body
                            // lines add paragraphSpacing.
                            if (lineType == LINE_TYPE_TITLE) {
                                verticalSpacing = lineSpacing;
                                titleLineCount++;
                            } else {
                                verticalSpacing = paragraphSpacing;
                            }
                            remainingHeight -= verticalSpacing;
                        }

                        content = content.substring(lineEnd);
                    }
                }

                // After a paragraph, one paragraphSpacing is swapped for paragraphMargin. Example:
                // spacing 10 and margin 25 leave a 25-unit gap after the paragraph's last line.
                if (lineType != LINE_TYPE_TITLE && lines.size() != 0) {
                    remainingHeight = remainingHeight - paragraphMargin + paragraphSpacing;
                }

                // The last title line's lineSpacing is swapped for titleSpacing, and the switch to
                // body text ends the title pass.
                if (lineType == LINE_TYPE_TITLE) {
                    remainingHeight = remainingHeight - titleSpacing + lineSpacing;
                    lineType = LINE_TYPE_NORMAL;
                }
            }

            // Leftover lines form the final page, marked endOfChapter. Its offsetY is the full
            // used height, and it gets no firstLineText or prevFirstLineText.
            if (!lines.isEmpty()) {
                PageContent page = new PageContent();
                page.pageIndex = chapter.getPages().size();
                page.chapterTitle = bean.getChapterTitle();
                page.lines = new ArrayList<>(lines);
                page.txtLines = new ArrayList<>(txtLines);
                page.correctionNums = new ArrayList<>(correctionNums);
                page.paragraphIds = new ArrayList<>(paragraphIds);
                page.chapterIndex=chapterIndex;
                page.endOfChapter = true;
                page.offsetY = (int) (pageHeight - remainingHeight);
                if (!lines.isEmpty() && !startsWithIndent(lines.get(0)) && lastParagraph != null) {
                    paragraphs.add(0, lastParagraph);
                }
                page.paragraphs = new ArrayList<>(paragraphs);
                page.titleLineCount = titleLineCount;
                chapter.addPage(page);
                updateParagraphOffset(chapter, page.getText().length());
                lines.clear();
                txtLines.clear();
                if (!paragraphs.isEmpty()) {
                    lastParagraph = paragraphs.get(paragraphs.size() - 1);
                }
                paragraphs.clear();
                correctionNums.clear();
                paragraphIds.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, over whatever pages were built.
        mergeSplitParagraphs(chapter);
        return chapter;
    }
    /**
     * A paragraph is added to the page list before its first line is laid out, so when that first
     * line forces a flush the paragraph is listed on page i while its indented lines start page
     * i+1. When page i ends a paragraph and page i+1 begins with an indent, page i's last
     * paragraph entry is moved to the front of page i+1's list.
     */
    public final void mergeSplitParagraphs(TxtChapter chapter) {
        for (int i = 0; i < chapter.getPages().size() - 1; i++) {
            if (chapter.getPages() != null && chapter.getPages().get(i) != null && chapter.getPages().get(i + 1) != null) {
                List<String> currentPageLines = chapter.getPages().get(i).lines;
                List<String> nextPageLines = chapter.getPages().get(i + 1).lines;

                if (currentPageLines != null && !currentPageLines.isEmpty() &&
                        currentPageLines.get(currentPageLines.size() - 1).endsWith("\n") &&
                        nextPageLines != null && !nextPageLines.isEmpty() &&
                        startsWithIndent(nextPageLines.get(0))) {

                    List<Paragraph> currentParagraphs = chapter.getPages().get(i).getParagraphs();
                    if (!currentParagraphs.isEmpty()) {
                        Paragraph lastParagraph = currentParagraphs.remove(currentParagraphs.size() - 1);
                        chapter.getPages().get(i).paragraphs = new ArrayList<>(currentParagraphs);

                        List<Paragraph> nextParagraphs = chapter.getPages().get(i + 1).getParagraphs();
                        nextParagraphs.add(0, lastParagraph);
                        chapter.getPages().get(i + 1).paragraphs = new ArrayList<>(nextParagraphs);
                    }
                }
            }
        }
    }

    /**
     * Running total of page text lengths. Example: offsets [120] followed by a page of 95 give
     * [120, 215].
     */
    public final void updateParagraphOffset(TxtChapter chapter, int length) {
        if (chapter.getParagraphOffsets().isEmpty()) {
            chapter.addParagraphOffset(length);
        } else {
            int lastOffset = chapter.getParagraphOffsets().get(chapter.getParagraphOffsets().size() - 1);
            chapter.addParagraphOffset(lastOffset + length);
        }
    }

    public final void updateCharOffset(TxtChapter chapter, int length) {
        if (chapter.getCharOffsets().isEmpty()) {
            chapter.addCharOffset(length);
        } else {
            int lastOffset = chapter.getCharOffsets().get(chapter.getCharOffsets().size() - 1);
            chapter.addCharOffset(lastOffset + length);
        }
    }

    /**
     * False for null or empty text; true when the last char is not a newline, i.e. the line is not
     * a paragraph's last line.
     */
    public static boolean isUnterminated(String line) {
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

    /**
     * True only for lines longer than 3 chars whose first two chars both have code 12288; shorter
     * lines never count as paragraph starts.
     */
    public static boolean startsWithIndent(String line) {
        return line.length() > 3 && line.charAt(0) == 12288 && line.charAt(1) == 12288;
    }

    /**
     * For each line, the scan stops at a char whose bottom edge is above the touch Y and moves on
     * to the next line. A line is returned when one of its chars spans the touch X. Example: with
     * a touch at y=500, a line whose bottom is 300 is skipped, and the check moves to a line whose
     * bottom is 560. Char positions must already have been set elsewhere.
     */
    public TxtLine findLineAt(PageContent page, float initialX, float initialY) {
        if (page == null) return null;

        List<TxtLine> textLines = page.txtLines;
        if (textLines == null) return null;

        for (TxtLine line : textLines) {
            List<TxtChar> characters = line.getCharsData();
            if (characters != null) {
                for (TxtChar chars : characters) {
                    Point bLeft = chars.getBottomLeftPosition();
                    Point bRight = chars.getBottomRightPosition();
                    chars.getTopLeftPosition();

                    if (bLeft != null && initialY > bLeft.y) {
                        break;
                    }

                    if (bLeft != null && bRight != null) {
                        if (initialX >= bLeft.x && initialX <= bRight.x) {
                            return line;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scans from the bottom for the last line that starts a paragraph and returns its first char;
     * when no line does, the page's first char is returned.
     */
    public TxtChar findLastIndentChar(PageContent page) {
        if (page == null) return null;

        List<TxtLine> textLines = page.txtLines;
        if (textLines == null) return null;

        for (int i = textLines.size() - 1; i >= 0; i--) {
            TxtLine l = textLines.get(i);
            List<TxtChar> characters = l.getCharsData();
            String lineText = page.lines.get(i);
            if (startsWithIndent(lineText)) {
                return characters.get(0);
            }
        }
        return textLines.get(0).getCharsData().get(0);
    }

    /**
     * Scans upward. Once the line holding the given char has been passed, the first indented line
     * at or above it gives the paragraph's first char; when none is found, the paragraph began on
     * an earlier page and the page's first char is returned.
     */
    public TxtChar findParagraphStartChar(PageContent page, TxtChar ste) {
        if (page == null) return null;

        List<TxtLine> textLines = page.txtLines;
        if (textLines == null || textLines.isEmpty()) return null;

        boolean ifFind = false;
        for (int i = textLines.size() - 1; i >= 0; i--) {
            TxtLine l = textLines.get(i);
            List<TxtChar> characters = l.getCharsData();
            if (characters.contains(ste)) {
                ifFind = true;
            }

            String lineText = page.lines.get(i);
            if (ifFind && startsWithIndent(lineText)) {
                return characters.get(0);
            }
        }
        return textLines.get(0).getCharsData().get(0);
    }

    /**
     * Same hit test as findLineAt, but it returns the char and records its line's paragraph index
     * in selectedParagraphIndex.
     */
    public TxtChar findCharAt(PageContent page, float initialX, float initialY) {
        if (page == null) return null;

        List<TxtLine> textLines = page.txtLines;
        if (textLines == null) return null;

        for (TxtLine line : textLines) {
            List<TxtChar> characters = line.getCharsData();
            if (characters != null) {
                for (TxtChar chars : characters) {
                    Point bLeft = chars.getBottomLeftPosition();
                    Point bRight = chars.getBottomRightPosition();
                    chars.getTopLeftPosition();

                    if (bLeft != null && initialY > bLeft.y) {
                        break;
                    }

                    if (bLeft != null && bRight != null) {
                        if (initialX >= bLeft.x && initialX <= bRight.x) {
                            selectedParagraphIndex = line.getParagraphIndex();
                            return chars;
                        }
                    }
                }
            }
        }
        return null;
    }

    public TxtChar findLineEndChar(PageContent page, TxtChar ste) {
        if (page == null) return null;

        List<TxtLine> textLines = page.txtLines;
        if (textLines == null) return null;

        int lineIndex = 0;
        for (int i = 0; i < textLines.size(); i++) {
            TxtLine l = textLines.get(i);
            List<TxtChar> characters = l.getCharsData();
            if (characters.contains(ste)) {
                lineIndex = i;
            }
        }

        if (lineIndex == textLines.size() - 1) {
            return textLines.get(textLines.size() - 1).getCharsData().get(textLines.get(textLines.size() - 1).getCharsData().size() - 1);
        } else {
            for (int i = lineIndex + 1; i < textLines.size(); i++) {
                String lineText = page.lines.get(i);
                if (startsWithIndent(lineText)) {
                    return textLines.get(i - 1).getCharsData().get(textLines.get(i - 1).getCharsData().size() - 1);
                }
            }
            return textLines.get(textLines.size() - 1).getCharsData().get(textLines.get(textLines.size() - 1).getCharsData().size() - 1);
        }
    }
    /**
     * The result is discarded; the load itself fills chapterCache, either through the callback or
     * through loadChapterSource. Errors are ignored.
     */
    public void preloadChapter(int chapterIndex) {
        ChapterPaginator.getInstance().loadChapterSimple(chapterIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TxtChapter>() {
                    @Override
                    public void onNext(@NonNull TxtChapter txtChapter) {
                        // Background preloading, no action needed
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Ignore errors in background preloading
                    }
                });
    }

    /**
     * Same neighbour bounds as the preload that runs after preloadChapters delivers its pages.
     */
    public void preloadAdjacentChapters(int chapterIndex) {
        if (chapterIndex != 0) {
            preloadChapter(chapterIndex - 1);
        }
        int nextIndex = chapterIndex + 1;
        if (nextIndex < chapterBeans.size()) {
            preloadChapter(nextIndex);
        }
    }

    /**
     * Values are set to null instead of removing keys. Replacing the value of an existing key is
     * not a structural change to the HashMap, so the iteration is not disturbed.
     */
    public void clearCacheExcept(int chapterIndex) {
        try {
            for (Map.Entry<Integer, TxtChapter> entry : chapterCache.entrySet()) {
                if (entry.getKey() != chapterIndex) {
                    chapterCache.put(entry.getKey(), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors through which ChapterLoadCallback reaches this paginator's list, cache and
     * activity.
     */
    public static int saveChapterBean(ChapterPaginator paginator, ChapterBean chapterBean) {
        return paginator.updateChapterBean(chapterBean);
    }

    public static HashMap getChapterCache(ChapterPaginator paginator) {
        return paginator.chapterCache;
    }

    public static ReadActivity getActivity(ChapterPaginator paginator) {
        return paginator.activity;
    }

    /**
     * Returns the first page of the target chapter plus the offset, falling back to that first
     * page when the result would pass the end. Example: chapter pages start at 7 in a list of 20;
     * offset 5 gives 12, and offset 15 gives 22, which is too far, so 7. Returns 0 when the
     * chapter is absent.
     */
    public int getPageOffset(List<PageContent> pages, int targetChapter, int pageOffset) {
        if (pages == null || pages.size() == 0) return 0;
        
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).chapterIndex == targetChapter) {
                int targetPage = i + pageOffset;
                return targetPage < pages.size() ? targetPage : i;
            }
        }
        return 0;
    }
    public TxtChapter getCachedChapter(int chapterIndex) {
        return chapterCache.get(chapterIndex);
    }

    /**
     * Reads the same cache as getCachedChapter.
     */
    public TxtChapter getLoadedChapter(int chapterIndex) {
        return chapterCache.get(chapterIndex);
    }

    /**
     * Returns null for an empty list or an out-of-range index instead of throwing.
     */
    public ChapterBean getChapterBean(int chapterIndex) {
        List<ChapterBean> beans = chapterBeans;
        if (beans != null && beans.size() != 0 && chapterIndex >= 0 && chapterIndex < chapterBeans.size()) {
            return chapterBeans.get(chapterIndex);
        }
        return null;
    }


    /**
     * Index of the first page of the given chapter. It is -1 when no page matches, but 0 for a
     * null or empty list.
     */
    public int findPageIndexById(List<PageContent> currentPages, int targetId) {
        if (currentPages == null || currentPages.size() == 0) return 0;
        int pos = 0;
        for (int i = 0; i < currentPages.size(); i++) {
            if (currentPages.get(i).chapterIndex == targetId) {
                pos = i;
                break;
            }
            pos = -1;
        }
        return pos;
    }

    /**
     * Like getPageOffset, but returns -1 when the chapter is absent and 0 for a null or empty
     * list.
     */
    public int findPageIndexOffset(List<PageContent> currentPages, int targerChapterIndex, int offset) {
        if (currentPages == null || currentPages.size() == 0) return 0;
        int pos = 0;
        for (int i = 0; i < currentPages.size(); i++) {
            if (currentPages.get(i).chapterIndex == targerChapterIndex) {
                pos = i + offset < currentPages.size() ? i + offset : i;
                break;
            }
            pos = -1;
        }
        return pos;
    }

    /**
     * Searches only type 0 pages for a line with the given server paragraph id; returning 0 when
     * nothing matches cannot be told apart from a match on page 0.
     */
    public int findPageByParagraphId(List<PageContent> currentPages, int paragraphId) {
        if (currentPages == null || currentPages.size() == 0) return 0;

        for (int i = 0; i < currentPages.size(); i++) {
            if (currentPages.get(i).type == 0) {
                List<TxtLine> txtLines = currentPages.get(i).txtLines;
                if (txtLines != null) {
                    for (TxtLine l : txtLines) {
                        if (l.getParagraphId() == paragraphId) {
                            return i;
                        }
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Returns a paragraph list position chosen at random, or -1. The show percentage comes from
     * SPUtils: 0 disables it, 100 always passes, and otherwise a draw of 0 to 99 must fall below
     * it, e.g. 30 lets draws 0 to 29 through. Only lines with a non-zero correction count, which
     * are paragraph-ending lines, give candidates. Any exception also yields -1.
     */
    public int pickCorrectionAnswer(PageContent currentPage) {
        int answer_RANDOM_VALUE = SPUtils.getInt("app_config_correction_vote_show_percent", 0);

        if (answer_RANDOM_VALUE == 0 || currentPage == null) {
            return -1;
        }

        try {
            // 如果比例是100，直接显示
            // 否则使用随机数判断是否显示纠错
            if (answer_RANDOM_VALUE == 100 ||
                    new Random().nextInt(100) < answer_RANDOM_VALUE) {

                // 获取当前页的answerIds和correctionNums
                List<Integer> answerIds = currentPage.getParagraphIds();
                List<Integer> correctionNums = currentPage.getCorrectionNums();

                // 找到非0段落ID
                List<Integer> validParagraphs = new ArrayList<>();
                for (int i = 0; i < correctionNums.size(); i++) {
                    if (correctionNums.get(i) != 0) {
                        validParagraphs.add(answerIds.get(i));
                    }
                }

                // 如果没有可用的段落ID，返回-1
                if (validParagraphs.size() == 0) {
                    return -1;
                }

                // 随机选择一个段落ID
                int randomIndex = new Random().nextInt(validParagraphs.size());
                return validParagraphs.get(randomIndex);
            }
        } catch (Exception e) {
            // 忽略异常
        }

        return -1;
    }

    // Interface definitions
    public interface ChapterListListener {
        /**
         * Called on the main thread with the merged page list built by preloadChapters.
         */
        void onChaptersLoaded(List<PageContent> chapters);
    }


}
