package xyz.jaldedex.myreader.widget.page;

import android.app.Activity;

import com.app.core.util.ChapterManager;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.ReadCurrentChapterReq;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;

import java.util.ArrayList;
import java.util.List;

import app.core.net.account.UserAccount;
import xyz.jaldedex.myreader.entity.Setting;
import xyz.jaldedex.myreader.greendao.service.ChapterService;
import xyz.jaldedex.myreader.webapi.callback.ResultCallback;

/**
 * The alternate reader's book: holds the chapter list (the screen's own list, whose entries the screen
 * replaces as replies arrive), lays the open chapter out into pages with the page engine's paginator, keeps the
 * chapter and page on screen and turns pages for PageView, which draws them.
 */
public class PageLoader {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    private final PageView pageView;
    private final NovelBean novel;
    private List<ChapterBean> chapters = new ArrayList<>();
    private TxtChapter curChapter;
    private int chapterPos = -1;
    private int pagePos = -1;
    private int pageStatus = STATUS_LOADING;
    private OnPageChangeListener listener;

    public PageLoader(PageView pageView, NovelBean novel, Setting setting) {
        this.pageView = pageView;
        this.novel = novel;
    }

    /** Measures the page and sets the paints. */
    public void init() {
        DrawConfig.getInstance().init((Activity) pageView.getContext());
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Takes the chapter list and opens the chapter the reader reached, at the page saved for it. */
    public void refreshChapterList(List<ChapterBean> chapters) {
        this.chapters = chapters;
        if (listener != null) {
            listener.onCategoryFinish(chapters);
        }
        int pos = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapterNo() == novel.getHisttoryChapterNum()) {
                pos = i;
                break;
            }
        }
        if (!chapters.isEmpty()) {
            skipToChapter(pos);
            skipToPage(novel.getLastReadPosition());
        }
    }

    /** Opens chapter pos at its first page. */
    public void skipToChapter(int pos) {
        if (pos < 0 || pos >= chapters.size()) {
            return;
        }
        chapterPos = pos;
        pagePos = 0;
        if (listener != null) {
            listener.onChapterChange(pos);
        }
        openChapter();
    }

    /** Lays the open chapter out again from the list (or from the device when it has no text yet), keeping the page. */
    public void openChapter() {
        if (chapterPos < 0 || chapterPos >= chapters.size()) {
            return;
        }
        ChapterBean chapter = chapters.get(chapterPos);
        if (chapter.getParagraphList() == null || chapter.getParagraphList().isEmpty()) {
            ChapterBean kept = ChapterService.getInstance().getChapter(novel.getNovelId(), chapter.getChapterNo());
            if (kept == null) {
                curChapter = null;
                pageStatus = STATUS_LOADING;
                pageView.invalidate();
                return;
            }
            chapter = kept;
        } else if ("true".equals(chapter.getFullContent())) {
            ChapterService.getInstance().saveChapter(chapter);
        }
        curChapter = ChapterManager.getInstance().paginate(chapter, chapterPos);
        pageStatus = STATUS_FINISH;
        if (listener != null) {
            listener.onPageCountChange(curChapter.getPageSize());
        }
        skipToPage(pagePos);
    }

    /** Shows page pos of the open chapter (clamped to its pages). */
    public void skipToPage(int pos) {
        if (curChapter == null || curChapter.getPageSize() == 0) {
            pagePos = Math.max(pos, 0);
            pageView.invalidate();
            return;
        }
        pagePos = Math.max(0, Math.min(pos, curChapter.getPageSize() - 1));
        pageView.showPage(curChapter.getTxtPageList().get(pagePos));
        if (listener != null) {
            listener.onPageChange(pagePos);
        }
    }

    /** Turns forward; false when there is nothing after this page (or a locked chapter ends here). */
    public boolean next() {
        if (pageStatus == STATUS_FINISH && curChapter != null && pagePos + 1 < curChapter.getPageSize()) {
            skipToPage(pagePos + 1);
            return true;
        }
        if (pageView.isVipChapter() || chapterPos + 1 >= chapters.size()) {
            return false;
        }
        skipToChapter(chapterPos + 1);
        return true;
    }

    /** Turns back, into the previous chapter's last page from a first page. */
    public boolean prev() {
        if (pageStatus == STATUS_FINISH && pagePos > 0) {
            skipToPage(pagePos - 1);
            return true;
        }
        if (chapterPos <= 0) {
            return false;
        }
        skipToChapter(chapterPos - 1);
        if (curChapter != null) {
            skipToPage(curChapter.getPageSize() - 1);
        }
        return true;
    }

    /** Shows the open chapter as failed to load. */
    public void chapterError() {
        curChapter = null;
        pageStatus = STATUS_ERROR;
        pageView.invalidate();
    }

    /** Takes the style and the list's current text again and redraws. */
    public void refreshUi() {
        DrawConfig.getInstance().setPageStyle();
        DrawConfig.getInstance().changeDayStyle();
        openChapter();
        pageView.invalidate();
    }

    /** A paragraph's correction count changed. */
    public void refreshPagePara() {
        openChapter();
    }

    /** The text size changed: measure again and lay out again. */
    public void setTextSize() {
        init();
        openChapter();
    }

    public void updateBattery(int level) {
        DrawConfig.getInstance().mBatteryLevel = level;
        pageView.invalidate();
    }

    public void updateTime() {
        pageView.invalidate();
    }

    public void closeBook() {
        listener = null;
        curChapter = null;
        chapters = new ArrayList<>();
    }

    /** Buys the chapter (scope "ThisChapter", allChapter "AllChapter" to buy on automatically) and hands over the reply. */
    public void refreshChapter(ChapterBean chapter, String thisChapter, String allChapter, ResultCallback callback) {
        request(chapter, thisChapter, allChapter, callback);
    }

    /** Fetches the chapter again once a reward ad was watched to its end. */
    public void rewardChapter(ChapterBean chapter, ResultCallback callback) {
        request(chapter, null, null, callback);
    }

    private void request(ChapterBean chapter, String thisChapter, String allChapter, ResultCallback callback) {
        PostEngine.request(new ReadCurrentChapterReq("readCurrentChapter", "2.0", UserAccount.getToken(), "" + novel.getNovelId(),
                "" + chapter.getChapterNo(), thisChapter, allChapter), pageView.getContext(), new RtReqCallBack<ChapterBean>() {
            @Override
            public void onSuccess(ChapterBean result) {
                callback.onFinish(result, 1000);
            }

            @Override
            public void onFail() {
                callback.onError(new IllegalStateException("chapter " + chapter.getChapterNo() + " failed"));
            }
        });
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public int getPagePos() {
        return pagePos;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    /** The open chapter's page count. */
    public int getAllPagePos() {
        return curChapter == null ? 0 : curChapter.getPageSize();
    }

    public TxtChapter getCurChapter() {
        return curChapter;
    }

    OnPageChangeListener getListener() {
        return listener;
    }

    NovelBean getNovel() {
        return novel;
    }
}
