package reader;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvilia.net.response.AnswerItem;
import com.jalvilia.net.response.Paragraph;
import com.jalvilia.page.read.TxtLine;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the reader. type 0 is a text page, 1 a loading page, 3 the chapter quiz, 4 the
 * translation rating, 5 the end of the book, 6 the reward-video card; any other type is a native
 * ad page. lines, txtLines, correctionNums and paragraphIds hold one entry per line, title lines
 * first.
 */
public class PageContent implements MultiItemEntity {
    public int type;
    /** 0 when the page holds its content. */
    public int status;
    public int chapterIndex;
    public int pageIndex;
    public String chapterTitle;
    public List<String> lines = new ArrayList<>();
    public List<TxtLine> txtLines = new ArrayList<>();
    public List<Integer> correctionNums = new ArrayList<>();
    public List<Integer> paragraphIds = new ArrayList<>();
    public List<Paragraph> paragraphs = new ArrayList<>();
    public int titleLineCount;
    /** Height the page's lines take, from the top of the text area. */
    public int offsetY;
    public boolean endOfChapter;
    public boolean showCard = true;
    public String firstLineText;
    public String prevFirstLineText;
    /** The texts of the paragraphs a page starts and ends inside, when they go on from or to another page. */
    public String startKey, endKey, startText, endText;

    public Object nativeAd;
    public boolean rewardEnabled;
    public int rewardMark;
    public String videoData;
    public String questionText;
    public List<AnswerItem> answerList;
    public String commentText;
    public int points;
    public List<AnswerItem> commentAnswers;

    @Override
    public int getItemType() {
        return type;
    }

    public String getLine(int index) {
        return lines.get(index);
    }

    /** The page's text, its lines joined. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(line);
        }
        return text.toString();
    }

    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public List<Integer> getCorrectionNums() {
        return correctionNums;
    }

    public List<Integer> getParagraphIds() {
        return paragraphIds;
    }

    public String getStartKey() {
        return startKey;
    }

    public String getEndKey() {
        return endKey;
    }

    private static PageContent card(int type, int chapterIndex, int pageIndex, String chapterTitle) {
        PageContent page = new PageContent();
        page.type = type;
        page.chapterIndex = chapterIndex;
        page.pageIndex = pageIndex;
        page.chapterTitle = chapterTitle;
        return page;
    }

    /** The reward-video card after a chapter, showing the task's title. */
    public static PageContent createAdPage(int chapterIndex, int pageIndex, String chapterTitle, String taskTitle) {
        PageContent page = card(6, chapterIndex, pageIndex, chapterTitle);
        page.videoData = taskTitle;
        return page;
    }

    public static PageContent createQuestionPage(int chapterIndex, int pageIndex, String chapterTitle,
            String question, List<AnswerItem> answers) {
        PageContent page = card(3, chapterIndex, pageIndex, chapterTitle);
        page.questionText = question;
        page.answerList = answers;
        return page;
    }

    /**
     * The translation rating card: its title, the points a rating earns and the scores 1 to 5 to
     * pick from; the rating goes to the chapter bean's translateScoreId.
     */
    public static PageContent createTranslatePage(int chapterIndex, int pageIndex, String chapterTitle,
            int rewardGold, String title, int translateScoreId) {
        PageContent page = card(4, chapterIndex, pageIndex, chapterTitle);
        page.commentText = title;
        page.points = rewardGold;
        page.commentAnswers = new ArrayList<>();
        for (int score = 1; score <= 5; score++) {
            AnswerItem item = new AnswerItem();
            item.score = score;
            item.click = true;
            page.commentAnswers.add(item);
        }
        return page;
    }

    public static PageContent createEndPage(int chapterIndex, int pageIndex, String chapterTitle) {
        return card(5, chapterIndex, pageIndex, chapterTitle);
    }
}
