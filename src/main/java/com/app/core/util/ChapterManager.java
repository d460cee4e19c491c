/*
 * One shared instance holds the open book: loadBook resets its caches, loads one chapter, then
 * preloads that chapter's neighbours. Each fetch posts to the main looper, checks the index and
 * sends readCurrentChapter. On success it lays the reply out with paginate into TxtPages sized by
 * DrawConfig, storing both the raw ChapterBean and the layout under the chapter index while the
 * book and list are still the loaded ones. loadChapter serves a stored layout when present, and
 * repaginate rebuilds every stored layout from the raw chapters. The remaining methods look up
 * stored chapters or search a caller's page list.
 */
package com.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.ReadCurrentChapterReq;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.pojo.Paragraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.common.user.UserManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import xyz.jaldedex.myreader.widget.page.DrawConfig;
import xyz.jaldedex.myreader.widget.page.TxtChapter;
import xyz.jaldedex.myreader.widget.page.TxtPage;
import xyz.jaldedex.myreader.widget.page2.TxtLine;

/**
 * The reader's chapters: fetches a chapter (readCurrentChapter), lays it out into pages with the page
 * engine's paints, keeps what it laid out, and finds pages in a page list.
 */
public class ChapterManager {
    /**
     * Created eagerly, so every caller shares one set of caches; loading another book clears what
     * the previous one held.
     */
    private static final ChapterManager instance = new ChapterManager();

    public interface OnLoadListener {
        void onLoaded(List<TxtPage> pages);
    }

    private NovelBean novel;
    /** The reading list; a fetched chapter replaces its entry. */
    private List<ChapterBean> chapters = new ArrayList<>();
    /**
     * Laid-out pages per chapter index; repaginate rebuilds these from fetched.
     */
    private final Map<Integer, TxtChapter> laidOut = new HashMap<>();
    /**
     * Raw server replies per chapter index, kept so layouts can be redone without fetching again.
     */
    private final Map<Integer, ChapterBean> fetched = new HashMap<>();
    /**
     * fetch posts its work here so the index check, list read and request start all happen on the
     * main thread, whatever thread subscribes.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ChapterManager getInstance() {
        return instance;
    }

    /** Opens the book at chapter index and hands the chapter's pages over on the main thread. */
    public void loadBook(NovelBean novel, List<ChapterBean> chapters, int index, OnLoadListener listener) {
        // Both caches are cleared before loading, so layouts from a previous book are never served
        // at these indexes; a reply still in flight for the old book is kept out by the identity
        // check in fetch.
        this.novel = novel;
        this.chapters = chapters;
        laidOut.clear();
        fetched.clear();
        // Only the opening chapter's pages reach the listener, and neighbours are preloaded only
        // after it arrives. On failure the error is just printed and the listener is never called.
        loadChapter(index).observeOn(AndroidSchedulers.mainThread()).subscribe(new reader.BaseObserver<TxtChapter>() {
            @Override
            public void onNext(TxtChapter txtChapter) {
                listener.onLoaded(txtChapter.getTxtPageList());
                // Example: index 0 of 10 chapters preloads only chapter 1; index 9 preloads only
                // chapter 8.
                if (index > 0) {
                    preloadChapter(index - 1);
                }
                if (index + 1 < chapters.size()) {
                    preloadChapter(index + 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /** The chapter's pages, fetched and laid out unless already held. */
    public Observable<TxtChapter> loadChapter(int pos) {
        TxtChapter held = laidOut.get(pos);
        // A held layout is handed back at once through Observable.just; otherwise the chapter is
        // fetched with no unlock flags.
        return held != null ? Observable.just(held) : fetch(pos, null, null);
    }

    public void preloadChapter(int pos) {
        // Subscribing is what starts the fetch; the result lands in the caches, and errors such as
        // an out-of-range index are swallowed.
        loadChapter(pos).subscribe(new reader.BaseObserver<TxtChapter>() {
            @Override
            public void onNext(TxtChapter txtChapter) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public Observable<TxtChapter> reloadChapter(int pos) {
        // Unlike loadChapter, this always asks the server even when a layout is held, and it
        // replaces that layout on success.
        return fetch(pos, null, null);
    }

    public Observable<TxtChapter> refreshChapter(int pos) {
        return fetch(pos, null, null);
    }

    /** Fetches the chapter again, asking the server to unlock it (and, with autoBuy, the book's next ones) with the reader's balance. */
    public Observable<TxtChapter> loadUnlockedChapter(int pos, boolean autoBuy) {
        // The thisChapter flag is always "1"; allChapter is "AllChapter" only with autoBuy and
        // null otherwise.
        return fetch(pos, "1", autoBuy ? "AllChapter" : null);
    }

    /** Lays every held chapter out again (the text size changed) and returns chapter pos. */
    public Observable<TxtChapter> repaginate(Context context, int pos) {
        // Runs on whichever scheduler subscribes. With an Activity context it first reinitialises
        // DrawConfig so new paint sizes apply, then lays out every fetched chapter again.
        return Observable.fromCallable(() -> {
            if (context instanceof Activity) {
                DrawConfig.getInstance().init((Activity) context);
            }
            for (Map.Entry<Integer, ChapterBean> entry : fetched.entrySet()) {
                laidOut.put(entry.getKey(), paginate(entry.getValue(), entry.getKey()));
            }
            TxtChapter chapter = laidOut.get(pos);
            // A chapter that was never fetched here has no layout, so the observable fails instead
            // of returning null.
            if (chapter == null) {
                throw new IllegalStateException("chapter " + pos + " not loaded");
            }
            return chapter;
        });
    }

    private Observable<TxtChapter> fetch(int pos, String thisChapter, String allChapter) {
        // Nothing happens until subscription; the work is then posted to the main looper, so
        // results arrive asynchronously even when subscribed from the main thread.
        return Observable.create(emitter -> main.post(() -> {
            if (pos < 0 || pos >= chapters.size()) {
                emitter.onError(new IndexOutOfBoundsException("chapter " + pos));
                return;
            }
            ChapterBean listed = chapters.get(pos);
            // The book and list are captured so a reply arriving after loadBook has switched books
            // can be told apart by reference below.
            final NovelBean book = novel;
            final List<ChapterBean> list = chapters;
            ReadCurrentChapterReq request = new ReadCurrentChapterReq("readCurrentChapter", "2.0", UserManager.getToken(),
                    "" + novel.getNovelId(), "" + listed.getChapterNo(), thisChapter, allChapter);
            PostEngine.request(request, null, new RtReqCallBack<ChapterBean>() {
                @Override
                public void onSuccess(ChapterBean bean) {
                    // A null reply, or one with no paragraphs, is an error, so an empty chapter is
                    // never cached.
                    if (bean == null || bean.getParagraphList() == null || bean.getParagraphList().isEmpty()) {
                        emitter.onError(new IllegalStateException("chapter " + pos + " is empty"));
                        return;
                    }
                    TxtChapter chapter = paginate(bean, pos);
                    // This is a reference comparison: the reply is cached only if loadBook has not
                    // replaced the novel or the list since the request began. A stale reply is
                    // still laid out and emitted to its own subscriber.
                    if (book == novel && list == chapters) {
                        fetched.put(pos, bean);
                        // The index was checked before the request; this repeats the check against
                        // the list as it is now before replacing the entry.
                        if (pos < chapters.size()) {
                            chapters.set(pos, bean);
                        }
                        laidOut.put(pos, chapter);
                    }
                    emitter.onNext(chapter);
                    emitter.onComplete();
                }

                @Override
                public void onFail() {
                    emitter.onError(new IllegalStateException("chapter " + pos + " failed"));
                }
            });
        }));
    }

    /** Lays the chapter's title and paragraphs out into pages of the visible height. */
    public TxtChapter paginate(ChapterBean bean, int pos) {
        // Layout uses DrawConfig's shared paints and sizes as they are at call time, so pages
        // match the screen only after DrawConfig has been initialised for it.
        DrawConfig config = DrawConfig.getInstance();
        TextPaint textPaint = config.mTextPaint;
        TextPaint titlePaint = config.mTitlePaint;
        // Floors keep a zero-sized view from breaking layout: width is at least 1 pixel and height
        // at least four text lines.
        float width = Math.max(config.mVisibleWidth, 1);
        float height = Math.max(config.mVisibleHeight, textPaint.getTextSize() * 4);
        TxtChapter chapter = new TxtChapter();
        chapter.chapterPos = pos;
        chapter.languageCode = bean.getLanguageCode();
        List<TxtLine> lines = new ArrayList<>();
        List<Float> heights = new ArrayList<>();
        // Title lines come first; a null title becomes empty text, which split turns into no
        // lines.
        for (String text : split(bean.getChapterTitle() == null ? "" : bean.getChapterTitle(), titlePaint, width)) {
            TxtLine line = new TxtLine();
            line.text = text;
            line.title = true;
            lines.add(line);
            heights.add(titlePaint.getTextSize() + config.mTitleInterval);
        }
        if (!heights.isEmpty()) {
            // The title-to-paragraph gap is added to the last title line only, so it falls once,
            // after the title.
            heights.set(heights.size() - 1, heights.get(heights.size() - 1) + config.mTitlePara);
        }
        List<Paragraph> paragraphs = bean.getParagraphList();
        for (int p = 0; p < paragraphs.size(); p++) {
            Paragraph paragraph = paragraphs.get(p);
            // The indent is prepended before splitting, so it takes up width on the paragraph's
            // first line only.
            List<String> texts = split(config.indent + paragraph.getParagraphContent(), textPaint, width);
            for (int i = 0; i < texts.size(); i++) {
                TxtLine line = new TxtLine();
                line.text = texts.get(i);
                line.paragraphIndex = p;
                line.paragraphId = paragraph.getParagraphId();
                lines.add(line);
                // Each line's height is the text size plus the line gap, or plus the paragraph gap
                // on the paragraph's last line. Example: size 40, interval 10, para 30 and three
                // lines give 50, 50 and 70.
                heights.add(textPaint.getTextSize() + (i == texts.size() - 1 ? config.mTextPara : config.mTextInterval));
            }
        }
        TxtPage page = null;
        float used = 0;
        for (int i = 0; i < lines.size(); i++) {
            TxtLine line = lines.get(i);
            float lineHeight = heights.get(i);
            // A new page starts at the first line, or when the line would overflow a page that
            // already holds a line. A line taller than the page therefore sits alone on its own
            // page.
            if (page == null || used + lineHeight > height && !page.txtLists.isEmpty()) {
                page = newPage(bean, pos, chapter.txtPageList.size());
                chapter.txtPageList.add(page);
                used = 0;
            }
            // The baseline is measured from the page's content top: the height used so far plus
            // this line's own text size.
            line.baseline = used + (line.title ? titlePaint.getTextSize() : textPaint.getTextSize());
            used += lineHeight;
            page.txtLists.add(line);
            page.lines.add(line.text);
            if (line.title) {
                page.titleLines++;
            } else if (!page.phagraphListNumbers.contains(line.paragraphIndex)) {
                page.phagraphListNumbers.add(line.paragraphIndex);
                page.paragraphs.add(paragraphs.get(line.paragraphIndex));
                page.correctionNums.add(paragraphs.get(line.paragraphIndex).getCorrectionNum());
            }
            // Recomputed after every line, so it ends as the top margin plus the used height
            // truncated to int.
            page.height = config.mMarginTop + (int) used;
        }
        // Only the chapter's final page is marked last; a chapter with no lines has no pages at
        // all.
        if (page != null) {
            page.isLastPage = true;
        }
        return chapter;
    }

    private TxtPage newPage(ChapterBean bean, int pos, int position) {
        // position is the page's index within its chapter, which indexOfPage matches against.
        TxtPage page = new TxtPage(position);
        page.type = TxtPage.HAS_CONTENT;
        page.chapterPos = pos;
        page.title = bean.getChapterTitle();
        page.lines = new ArrayList<>();
        page.txtLists = new ArrayList<>();
        page.paragraphs = new ArrayList<>();
        page.phagraphListNumbers = new ArrayList<>();
        page.correctionNums = new ArrayList<>();
        return page;
    }

    /** Breaks text into lines no wider than width. */
    private static List<String> split(String text, TextPaint paint, float width) {
        List<String> out = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            // breakText counts the characters that fit, measuring forward. Forcing at least 1
            // keeps the loop moving when even a single character is wider than width.
            int count = Math.max(1, paint.breakText(text, start, text.length(), true, width, null));
            out.add(text.substring(start, start + count));
            start += count;
        }
        return out;
    }

    /** The laid-out chapter, or null when it is not held. */
    public TxtChapter getChapter(int pos) {
        return laidOut.get(pos);
    }

    public TxtChapter getCachedChapter(int pos) {
        return laidOut.get(pos);
    }

    public TxtChapter getChapterData(int pos) {
        return laidOut.get(pos);
    }

    public TxtChapter getBookChapter(int pos) {
        return laidOut.get(pos);
    }

    /** The fetched chapter (text, price, lock), or null when it is not held. */
    public ChapterBean getChapterBean(int pos) {
        return fetched.get(pos);
    }

    /** The index of page pagePos of chapter chapterPos in pages, or -1. */
    public int indexOfPage(List<TxtPage> pages, int chapterPos, int pagePos) {
        // Only HAS_CONTENT pages can match, and the first match wins.
        for (int i = 0; i < pages.size(); i++) {
            TxtPage page = pages.get(i);
            if (page.type == TxtPage.HAS_CONTENT && page.chapterPos == chapterPos && page.position == pagePos) {
                return i;
            }
        }
        return -1;
    }

    /** Like indexOfPage, falling back to the chapter's start, then to 0. */
    public int findPageIndex(List<TxtPage> pages, int chapterPos, int pagePos) {
        int index = indexOfPage(pages, chapterPos, pagePos);
        // Example: if page 5 of chapter 3 is missing and chapter 3 starts at 12, the result is 12.
        // If the chapter is absent too, -1 is raised to 0.
        return index != -1 ? index : Math.max(findChapterStart(pages, chapterPos), 0);
    }

    /** The index of the chapter's first page in pages, or -1. */
    public int findChapterStart(List<TxtPage> pages, int chapterPos) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).type == TxtPage.HAS_CONTENT && pages.get(i).chapterPos == chapterPos) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the first page holding the paragraph, or 0. */
    public int findPageByParagraph(List<TxtPage> pages, int paragraphId) {
        // Title lines are skipped. Not finding the paragraph returns 0, the same as a match on the
        // first page.
        for (int i = 0; i < pages.size(); i++) {
            TxtPage page = pages.get(i);
            if (page.type == TxtPage.HAS_CONTENT && page.txtLists != null) {
                for (TxtLine line : page.txtLists) {
                    if (!line.title && line.paragraphId == paragraphId) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /** The chapter index of the page's first paragraph with corrections, or -1. */
    public int findErrorParagraph(TxtPage page) {
        if (page == null || page.correctionNums == null || page.phagraphListNumbers == null) {
            return -1;
        }
        // Walks correctionNums and phagraphListNumbers together, stopping at the shorter one, and
        // returns a paragraph index within the chapter rather than within the page.
        for (int i = 0; i < page.correctionNums.size() && i < page.phagraphListNumbers.size(); i++) {
            if (page.correctionNums.get(i) > 0) {
                return page.phagraphListNumbers.get(i);
            }
        }
        return -1;
    }
}
