/*
 * Bundles a selected index, a Paragraph and its ChapterBean into one object, filled by the
 * constructor and changeable through setters.
 */
package com.sky.novel.pojo;

public class AddParagraphCorrectionNumBean extends BaseBean {
    private int selectIndex;
    private Paragraph mParagraph;
    private ChapterBean mChapterBean;

    /**
     * Stores the three arguments as given, with no null checks, and does not check the index
     * against the chapter's paragraph list.
     */
    public AddParagraphCorrectionNumBean(int index, Paragraph pragraph, ChapterBean chapterBean) {
        this.selectIndex = index;
        this.mParagraph = pragraph;
        this.mChapterBean = chapterBean;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public ChapterBean getmChapterBean() {
        return mChapterBean;
    }

    public Paragraph getmParagraph() {
        return mParagraph;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setmChapterBean(ChapterBean mChapterBean) {
        this.mChapterBean = mChapterBean;
    }

    public void setmParagraph(Paragraph mParagraph) {
        this.mParagraph = mParagraph;
    }


}
