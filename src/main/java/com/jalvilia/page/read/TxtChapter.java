package com.jalvilia.page.read;

import java.util.ArrayList;
import java.util.List;

import reader.PageContent;

/**
 * A paginated chapter: its pages and the running text offsets pagination recorded. Built with the
 * chapter's word count; -10000 marks a placeholder that holds no pages.
 */
public class TxtChapter {
    public int chapterIndex;
    public String language;
    public String title;
    public int type;
    public final int chapterWords;
    private final List<PageContent> pages = new ArrayList<>();
    private final List<Integer> paragraphOffsets = new ArrayList<>();
    private final List<Integer> charOffsets = new ArrayList<>();
    private int correctionState;
    private String firstLine;

    public TxtChapter(int chapterWords) {
        this.chapterWords = chapterWords;
    }

    public List<PageContent> getPages() {
        return pages;
    }

    public void addPage(PageContent page) {
        pages.add(page);
    }

    public PageContent getLastPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCorrectionState() {
        return correctionState;
    }

    public void setCorrectionState(int correctionState) {
        this.correctionState = correctionState;
    }

    /** The last paragraph text pagination started; the paginator sets it as it goes. */
    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public List<Integer> getParagraphOffsets() {
        return paragraphOffsets;
    }

    public void addParagraphOffset(int offset) {
        paragraphOffsets.add(offset);
    }

    public List<Integer> getCharOffsets() {
        return charOffsets;
    }

    public void addCharOffset(int offset) {
        charOffsets.add(offset);
    }
}
