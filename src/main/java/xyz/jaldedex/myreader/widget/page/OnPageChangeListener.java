package xyz.jaldedex.myreader.widget.page;

import com.sky.novel.pojo.ChapterBean;

import java.util.List;

/** What the page loader reports as the reader moves through the book. */
public interface OnPageChangeListener {
    /** Another chapter was opened (its index in the chapter list). */
    void onChapterChange(int pos);

    /** The page on screen, within its chapter. */
    void onPageChange(int pos);

    /** A shown page holds a paragraph with corrections: where its count is drawn, and the paragraph index. */
    void onPageChangeShowPosition(int x, int y, int paragraphIndex);

    /** The open chapter's page count. */
    void onPageCountChange(int count);

    /** The chapter list was handed over. */
    void onCategoryFinish(List<ChapterBean> list);

    void requestChapters(List<ChapterBean> list);
}
