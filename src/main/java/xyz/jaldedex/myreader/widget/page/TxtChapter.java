/*
 * Holds one chapter's laid-out pages; the page count is the list size, and PageLoader treats a
 * count of 0 as nothing to show.
 */
package xyz.jaldedex.myreader.widget.page;

import java.util.ArrayList;
import java.util.List;

/** One chapter laid out into pages. */
public class TxtChapter {
    public int chapterPos;
    public String languageCode;
    public List<TxtPage> txtPageList = new ArrayList<>();

    public List<TxtPage> getTxtPageList() {
        return txtPageList;
    }

    public int getPageSize() {
        return txtPageList.size();
    }
}
