/*
 * Models one novel: descriptive fields in snake_case and camelCase, plus reading-progress state
 * such as the history chapter id, its index and number, a total chapter count, the last read
 * position and a paragraph id. It is built either empty or through a 25-argument constructor, then
 * read or changed through accessors. equals treats two NovelBean objects as equal when their
 * novelId matches, whatever their other fields hold.
 */
package com.sky.novel.pojo;

import java.util.List;

public class NovelBean extends BaseBean {
    private long novelId;
    private long create_time;
    private String author;
    private int total_chapter;
    private int words;
    private String wordsStr;
    private String summary;
    private String photo;
    private int hits;
    private String language_code;
    private long update_time;
    private int hots;
    private int publish;
    private String name;
    private String from_book_id;
    private String from_channel;
    private int vip;
    private int status;
    /**
     * Defaults to the string "0" and is held as a String, so comparisons must be made on text, not
     * numbers.
     */
    private String novelCollect = "0"; //是否收藏
    private String historyChapterId;
    private int histtoryChapterIndex;//所在的那个章节
    /**
     * Defaults to 1 while histtoryChapterIndex defaults to 0; both defaults apply only with the
     * no-argument constructor, because the long constructor overwrites them.
     */
    private int histtoryChapterNum = 1;
    /**
     * Separate from total_chapter; nothing in this class keeps the two in sync.
     */
    private int chapterTotalNum;//总共多少章节
    private int lastReadPosition;//最后一次阅读的位置
    /**
     * Starts at -1 and is public as well as having accessors; the full constructor overwrites it
     * with its last argument.
     */
    public int  paragraphId = -1 ;
    /**
     * Has no accessors and is not set by either constructor, so it is null until assigned
     * directly.
     */
    public List<ArticleTag> labelList;
    public NovelBean() {
    }

    /**
     * Assigns every field except labelList. The argument order differs from the field order:
     * novelId comes after from_book_id, and histtoryChapterNum comes before histtoryChapterIndex,
     * so positional calls must match the parameter list exactly.
     */
    public NovelBean(long create_time, String author, int total_chapter, int words, String wordsStr, String summary, String photo, int hits, String language_code, long update_time, int hots, int publish, String name, String from_book_id, long novelId, String from_channel, int vip, int status, String novelCollect, String historyChapterId, int histtoryChapterNum, int histtoryChapterIndex, int chapterTotalNum, int lastReadPosition,int paragraphId) {
        this.create_time = create_time;
        this.author = author;
        this.total_chapter = total_chapter;
        this.words = words;
        this.wordsStr = wordsStr;
        this.summary = summary;
        this.photo = photo;
        this.hits = hits;
        this.language_code = language_code;
        this.update_time = update_time;
        this.hots = hots;
        this.publish = publish;
        this.name = name;
        this.from_book_id = from_book_id;
        this.novelId = novelId;
        this.from_channel = from_channel;
        this.vip = vip;
        this.status = status;
        this.novelCollect = novelCollect;
        this.historyChapterId = historyChapterId;
        this.histtoryChapterNum = histtoryChapterNum;
        this.histtoryChapterIndex = histtoryChapterIndex;
        this.chapterTotalNum = chapterTotalNum;
        this.lastReadPosition = lastReadPosition;
        this.paragraphId = paragraphId;
    }


    /**
     * The same reference is equal at once. Another NovelBean is equal exactly when its novelId
     * matches, so two beans with novelId 42 but different names count as equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj instanceof NovelBean) {
            NovelBean objC = (NovelBean) obj;
            // The double negative is just novelId == objC.getNovelId(): 42 against 42 gives true,
            // 42 against 43 gives false.
            return !(novelId != objC.getNovelId());
        } else {
            // Non-NovelBean arguments, null included, are decided by BaseBean's equals rather than
            // returning false outright.
            return super.equals(obj);
        }
    }

    public String getAuthor() {
        return author;
    }

    public int getChapterTotalNum() {
        return chapterTotalNum;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getFrom_book_id() {
        return from_book_id;
    }

    public String getFrom_channel() {
        return from_channel;
    }

    public String getHistoryChapterId() {
        return historyChapterId;
    }

    public int getHisttoryChapterIndex() {
        return histtoryChapterIndex;
    }

    public int getHisttoryChapterNum() {
        return histtoryChapterNum;
    }

    public int getHits() {
        return hits;
    }

    public int getHots() {
        return hots;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public int getLastReadPosition() {
        return lastReadPosition;
    }

    public String getName() {
        return name;
    }

    public String getNovelCollect() {
        return novelCollect;
    }

    public long getNovelId() {
        return novelId;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPublish() {
        return publish;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotal_chapter() {
        return total_chapter;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getVip() {
        return vip;
    }

    public int getWords() {
        return words;
    }

    public String getWordsStr() {
        return wordsStr;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChapterTotalNum(int chapterTotalNum) {
        this.chapterTotalNum = chapterTotalNum;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFrom_book_id(String from_book_id) {
        this.from_book_id = from_book_id;
    }

    public void setFrom_channel(String from_channel) {
        this.from_channel = from_channel;
    }

    public void setHistoryChapterId(String historyChapterId) {
        this.historyChapterId = historyChapterId;
    }

    public void setHisttoryChapterIndex(int histtoryChapterIndex) {
        this.histtoryChapterIndex = histtoryChapterIndex;
    }

    public void setHisttoryChapterNum(int histtoryChapterNum) {
        this.histtoryChapterNum = histtoryChapterNum;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setHots(int hots) {
        this.hots = hots;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setLastReadPosition(int lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNovelCollect(String novelCollect) {
        this.novelCollect = novelCollect;
    }

    public void setNovelId(long novelId) {
        this.novelId = novelId;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotal_chapter(int total_chapter) {
        this.total_chapter = total_chapter;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public void setWordsStr(String wordsStr) {
        this.wordsStr = wordsStr;
    }
}
