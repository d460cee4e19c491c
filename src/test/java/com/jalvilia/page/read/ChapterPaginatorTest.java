/*
 * Robolectric tests of ChapterPaginator with native graphics, so measureText uses real font
 * metrics. setUp creates an activity to initialise ReadSettings, then sets the indent and loads
 * layout sizes, spacing and paint before any paginating. Most tests cut chapters built from long
 * paragraphs and check several things: that lines fit the width and break between words, and that
 * page texts join back into the chapter text. They also check per-line paragraph ids and running
 * offsets, and which card page closes each chapter. One test builds pages by hand to isolate
 * mergeSplitParagraphs.
 */
package com.jalvilia.page.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvilia.net.response.AnswerItem;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.Paragraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import reader.PageContent;
import reader.ReadSettings;

/** The paginator's rules: how it breaks lines, records offsets and cuts a chapter into pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterPaginatorTest {
    /**
     * Two ideographic spaces (U+3000). The tests expect this indent before each paragraph's first
     * line, and strip or prepend it when comparing text.
     */
    private static final String INDENT = "\u3000\u3000";

    private ChapterPaginator paginator;

    @Before
    public void setUp() {
        // ReadSettings is initialised from a fully set-up activity before the paginator is created
        // and its settings are loaded.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReadSettings.getInstance().init(activity);
        paginator = new ChapterPaginator();
        paginator.indent = ReadSettingUtil.INSTANCE.indent();
        paginator.loadLayoutSizes();
        paginator.loadSpacingSettings();
        paginator.loadPaintSettings();
    }

    /**
     * Builds a chapter titled "Chapter 2" whose paragraphs have ids 101 upward, so chapter(8)
     * gives ids 101 to 108. Every paragraph is one long sentence that differs only in its number.
     */
    private static ChapterBean chapter(int paragraphs) {
        ChapterBean bean = new ChapterBean();
        bean.setChapterTitle("Chapter 2");
        bean.setLanguageCode("en");
        List<Paragraph> list = new ArrayList<>();
        for (int i = 1; i <= paragraphs; i++) {
            Paragraph p = new Paragraph();
            p.setParagraphId(100 + i);
            p.setParagraphContent("Paragraph " + i + " tells how the keeper walked the lantern road at dusk, "
                    + "counting the lamps that still burned and the ones that had gone out for good.");
            list.add(p);
        }
        bean.setParagraphList(list);
        return bean;
    }

    @Test
    public void linesFitTheWidthBreakBetweenWordsAndEndEachParagraph() {
        // The second argument is the chapter index, which later tests read back from each page.
        TxtChapter chapter = paginator.paginateChapter(chapter(8), 1);
        int paragraphEnds = 0;
        for (PageContent page : chapter.getPages()) {
            for (int i = 0; i < page.lines.size(); i++) {
                String line = page.lines.get(i);
                // trim removes only characters up to U+0020, such as the trailing space or line
                // break. The U+3000 indent is therefore still counted in the measured width.
                assertTrue(line, paginator.contentPaint.measureText(line.trim()) <= paginator.layoutWidth);
                // Title lines are skipped. Only body lines that isUnterminated reports are held to
                // the word-break rule.
                if (i >= page.titleLineCount && ChapterPaginator.isUnterminated(line)) {
                    // a wrapped line stops at a space: the next word is never cut
                    assertTrue("[" + line + "]", line.endsWith(" "));
                }
                if (line.endsWith("\n")) {
                    paragraphEnds++;
                }
            }
        }
        // the title line and each of the 8 paragraphs end with a line break
        assertEquals(9, paragraphEnds);
    }

    @Test
    public void pagesJoinUpToTheChapterText() {
        ChapterBean bean = chapter(12);
        TxtChapter chapter = paginator.paginateChapter(bean, 1);
        // Twelve long paragraphs must overflow one page, so the join below crosses page
        // boundaries.
        assertTrue(chapter.getPageCount() > 1);

        StringBuilder joined = new StringBuilder();
        for (int p = 0; p < chapter.getPageCount(); p++) {
            PageContent page = chapter.getPages().get(p);
            // Each page carries its own position and chapter index. Its lines, txtLines and
            // correctionNums lists stay the same length.
            assertEquals(p, page.pageIndex);
            assertEquals(1, page.chapterIndex);
            assertEquals(page.lines.size(), page.txtLines.size());
            assertEquals(page.lines.size(), page.correctionNums.size());
            // No page's content may reach below the page height from ReadSettings.
            assertTrue(page.offsetY <= ReadSettings.getInstance().pageHeight);
            joined.append(page.getText());
        }
        // each paragraph (and the title) is one run of lines; its markup's closing line break reads as a space
        StringBuilder expected = new StringBuilder("Chapter 2 \n");
        for (Paragraph p : bean.getParagraphList()) {
            expected.append(INDENT).append(p.getParagraphContent()).append(" \n");
        }
        // Worked example: with two paragraphs the expected text is "Chapter 2 \n" + INDENT + text1
        // + " \n" + INDENT + text2 + " \n".
        assertEquals(expected.toString(), joined.toString());
        // Only the last page is checked for the end-of-chapter flag.
        assertTrue(chapter.getPages().get(chapter.getPageCount() - 1).endOfChapter);
    }

    @Test
    public void paragraphLinesCarryTheParagraphIdAndOffsetsRunOn() {
        ChapterBean bean = chapter(6);
        TxtChapter chapter = paginator.paginateChapter(bean, 0);

        int total = 0;
        for (int p = 0; p < chapter.getPageCount(); p++) {
            PageContent page = chapter.getPages().get(p);
            // Example: pages of 500 and 480 characters give offsets 500 and 980. The entry for
            // page p is where page p + 1 begins in the chapter text.
            total += page.getText().length();
            // a running total of the page texts
            assertEquals(total, (int) chapter.getParagraphOffsets().get(p));
            for (int i = page.titleLineCount; i < page.txtLines.size(); i++) {
                TxtLine line = page.txtLines.get(i);
                int index = line.getParagraphIndex();
                // getParagraphIndex is zero-based into the bean's list, so index 0 must carry id
                // 101.
                assertEquals(bean.getParagraphList().get(index).getParagraphId(), line.getParagraphId());
                // the characters are the line's own, less the paragraph's indent
                assertEquals(page.lines.get(i).replaceFirst(INDENT, ""), line.getLineData());
            }
        }
        // one char offset for the title and one for each paragraph, growing
        assertEquals(7, chapter.getCharOffsets().size());
        // Strict growth means each of the seven entries starts after the previous one.
        for (int i = 1; i < 7; i++) {
            assertTrue(chapter.getCharOffsets().get(i) > chapter.getCharOffsets().get(i - 1));
        }
    }

    @Test
    public void aParagraphListedOnTheEarlierPageMovesToTheLastPageWhereItStarts() {
        // Hand-built pages: page 1 lists both paragraphs, although page 2 opens with the indented
        // first line of the second.
        TxtChapter chapter = new TxtChapter(0);
        Paragraph first = new Paragraph();
        Paragraph second = new Paragraph();
        PageContent page1 = new PageContent();
        page1.lines.add(INDENT + "The end of the first paragraph.\n");
        page1.paragraphs.add(first);
        page1.paragraphs.add(second);
        PageContent page2 = new PageContent();
        page2.lines.add(INDENT + "The second paragraph starts here.\n");
        chapter.addPage(page1);
        chapter.addPage(page2);

        // The test expects the second paragraph's entry to move to page 2, leaving page 1 with
        // only the first.
        paginator.mergeSplitParagraphs(chapter);

        assertEquals(1, page1.getParagraphs().size());
        assertEquals(first, page1.getParagraphs().get(0));
        assertEquals(second, chapter.getPages().get(1).getParagraphs().get(0));
        // An indent followed only by a line break does not count as the start of a paragraph.
        assertFalse(ChapterPaginator.startsWithIndent(INDENT + "\n"));
    }

    @Test
    public void aReadableChapterGetsItsQuizOrRatingCardAndTheLastOneTheEndPage() {
        // Three chapters. The first is readable with a question and a rating id. The second is
        // readable with only a rating id. The third is not full content but has a question.
        ChapterBean quiz = chapter(2);
        quiz.setFullContent("true");
        quiz.questionId = 501;
        quiz.questionContent = "What does the keeper count?";
        quiz.answerList = new ArrayList<>(Arrays.asList(new AnswerItem()));
        quiz.translateScoreId = 601;
        ChapterBean rating = chapter(2);
        rating.setFullContent("true");
        rating.translateScoreId = 601;
        ChapterBean locked = chapter(1);
        locked.setFullContent("false");
        locked.questionId = 502;
        locked.questionContent = "Locked?";
        locked.answerList = new ArrayList<>(Arrays.asList(new AnswerItem()));
        // loadChapter picks its bean from chapterBeans by index, so indices 0 to 2 map to these
        // three.
        paginator.chapterBeans = new ArrayList<>(Arrays.asList(quiz, rating, locked));

        List<PageContent> first = paginator.loadChapter(0).getPages();
        // The test expects type 3 to close the chapter with a question and type 4 the chapter with
        // only a rating id. Type 5 closes the last chapter. Each chapter has exactly one non-zero
        // page, so the first chapter gets no second card for its rating id.
        assertEquals(3, first.get(first.size() - 1).type);
        assertEquals(1, first.stream().filter(p -> p.type != 0).count());
        // The text page just before the card must not show the card itself.
        assertFalse(first.get(first.size() - 2).showCard);

        List<PageContent> second = paginator.loadChapter(1).getPages();
        assertEquals(4, second.get(second.size() - 1).type);
        assertEquals(1, second.stream().filter(p -> p.type != 0).count());

        // a locked chapter gets no card, and the last chapter ends with the end page
        List<PageContent> last = paginator.loadChapter(2).getPages();
        assertEquals(5, last.get(last.size() - 1).type);
        assertEquals(1, last.stream().filter(p -> p.type != 0).count());
    }
}
