/*
 * Joins a chapter's paragraphs into one text for the reader, with each paragraph followed by a
 * newline.
 */
package app.core.base.utils;

import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.Paragraph;

public class Subscribe {

    /** A chapter's text for the reader: its paragraphs, one a line. */
    public static StringBuilder parseContent(ChapterBean chapterBean) {
        StringBuilder content = new StringBuilder();
        for (Paragraph paragraph : chapterBean.getParagraphList()) {
            // Null paragraphs and paragraphs with no content are skipped, so they add no blank
            // line. A null paragraph list fails in the loop.
            if (paragraph != null && paragraph.getParagraphContent() != null) {
                content.append(paragraph.getParagraphContent()).append('\n');
            }
        }
        return content;
    }
}
