/*
 * Holds one reader page, which is one of three kinds picked by type: text content, a loading
 * placeholder or a native ad. Text pages carry their lines, paragraphs and the text before and
 * after a split point, and they sort by chapter and then by position within the chapter. The two
 * factory methods set the type for ad and loading pages. Pages built with a constructor keep type
 * 0, which is HAS_CONTENT.
 */
package xyz.jaldedex.myreader.widget.page;

import com.mopub.nativeads.NativeAd;
import com.sky.novel.pojo.Paragraph;

import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import xyz.jaldedex.myreader.widget.page2.TxtLine;

public class TxtPage implements MultiItemEntity, Comparable<TxtPage> {

    public static final int HAS_CONTENT = 0;
    public static final int LOADING = 1;
    public static final int AD = 2;

    public int type;
    public NativeAd nativeAd;

    public int adChapterPos; //广告所在章节
    public int adPosition; //章节广告位置

    /**
     * The -1 default makes a page with no chapter sort before pages in chapter 0 or later.
     */
    public int chapterPos = -1; //所在章节
    public int position; //页在章节中的位置
    public String title;
    public int titleLines;
    public List<String> lines;
    public List<Paragraph> paragraphs;
    public boolean isLastPage; //是否为章节最后一页
    public String departBeforeContent = ""; //分割前上部分内容
    public String departAfterContent = ""; //分割后下部分内容
    public List<Integer> phagraphListNumbers; //对应的段落数
    public List<TxtLine> txtLists;

    //纠错模式状态
    public static final int CORRECTION_STATE = 1;

    public boolean empty;

    // 只检查第一个纠错数
    public boolean hasErrorPara() {
        // A null or empty list counts as no error.
        if (correctionNums == null || correctionNums.size() == 0) {
            return false;
        }
        Iterator<Integer> iterator = correctionNums.iterator();
        // Only the first count is checked, so [0, 3] gives false and [2, 0] gives true.
        return iterator.hasNext() && iterator.next() > 0;
    }

    public List<Integer> correctionNums;

    /**
     * 布局高度
     */
    public int height;

    public List<Integer> getCorrectionNums() {
        return correctionNums;
    }

    public void setCorrectionNums(List<Integer> correctionNums) {
        this.correctionNums = correctionNums;
    }

    public void setDepartAfterContent(String departAfterContent) {
        this.departAfterContent = departAfterContent;
    }

    public void setDepartBeforeContent(String departBeforeContent) {
        this.departBeforeContent = departBeforeContent;
    }

    public String getDepartAfterContent() {
        return departAfterContent;
    }

    public String getDepartBeforeContent() {
        return departBeforeContent;
    }

    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(List<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }


    /**
     * The type is left at 0, so the page counts as a content page.
     */
    public TxtPage(int position) {
        this.position = position;
    }

    public TxtPage() {

    }

    /**
     * Ad pages leave lines null, so size and getLine throw NullPointerException on them, while
     * getContent returns an empty string.
     */
    public static TxtPage createAdPage(NativeAd nativeAd, int adChapterPos, int adPosition) {
        TxtPage page = new TxtPage();
        page.type = AD;
        page.nativeAd = nativeAd;
        page.adChapterPos = adChapterPos;
        page.adPosition = adPosition;
        return page;
    }

    public static TxtPage createLoadingPage() {
        TxtPage page = new TxtPage();
        page.type = LOADING;
        return page;
    }

    public String getLine(int index) {
        return lines.get(index);
    }

    public List<String> getLines() {
        return lines;
    }

    public int size() {
        return lines.size();
    }

    public String getContent() {
        // Lines are joined with no separator, so ["ab", "cd"] gives "abcd".
        StringBuilder builder = new StringBuilder();
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                builder.append(lines.get(i));
            }
        }
        return builder.toString();
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    @Override
    public int compareTo(TxtPage page) {
        // Pages are ordered by chapter first and then by position within the same chapter. For
        // positions 2 and 5 in one chapter, the result is 2 - 5 = -3.
        if (page.chapterPos > chapterPos) {
            return -1;
        } else if (page.chapterPos == chapterPos) {
            return position - page.position;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemType() {
        // The multi-item list adapter uses this value to choose the view for each page kind.
        return type;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public List<Integer> getPhagraphListNumbers() {
        return phagraphListNumbers;
    }

    public void setPhagraphListNumbers(List<Integer> phagraphListNumbers) {
        this.phagraphListNumbers = phagraphListNumbers;
    }
}
