package app.reader.main.utils;

/** The page header's text: the chapter title, or the book line when there is none. */
public class ContentHelper {
    public String getHeaderText(String bookLine, String source, String chapterTitle, boolean preferChapter) {
        return preferChapter && chapterTitle != null && !chapterTitle.isEmpty() ? chapterTitle : bookLine;
    }
}
