/*
 * Keeps one novel as the app tracks it. It holds catalog data (author, chapter and word counts,
 * summary, cover, hit and hot counts, language, times, and publish, VIP and status numbers) and
 * the reader's history (chapter id, number and index, last position, paragraph marker). It also
 * holds collection and download flags, prices, an open time and ArticleTag labels. Identity rests
 * only on novelId: equals and hashCode both read just that field, so beans with the same id match
 * in sets and maps whatever else differs. The long constructor fills the catalog, history,
 * collection and download fields; the rest are set through public fields or setters.
 */
package com.jalvilia.net.response;

import com.sky.novel.pojo.ArticleTag;

import java.io.Serializable;
import java.util.List;

public class NovelBean implements Serializable {

    public static final long serialVersionUID = 1L;
    private long create_time;
    private String author;
    private int total_chapter;
    private int words;
    private String wordsStr;
    private String wordsCustom;
    private String summary;
    private String photo;
    private int hits;
    private String language_code;
    private long update_time;
    private int hots;
    public String hotsNew;
    /**
     * -1 is the starting value when the no-argument constructor is used; the long constructor
     * overwrites it with its argument.
     */
    public int paragraphId = -1;//查看之前漫画记录的段落标识
    private int publish;
    private String name;
    public String chapterNo;
    public String chapterTitle;
    private String from_book_id;
    public long novelId;
    private String from_channel;
    private int vip;
    private int status;
    public String recommend = "";
    public String homePageName = "";
    public int authorId;
    /**
     * Kept as a String, so checks must compare text, for example "1".equals(getNovelCollect()),
     * not numbers.
     */
    private String novelCollect = "0"; // 是否收藏过;  0未收藏 1已收藏过
    /**
     * Boxed and starting at 0. The long constructor and the Long setter can store null, and then
     * getHistoryChapterId returns null, which throws if unboxed into a long.
     */
    private Long historyChapterId = 0L;
    /**
     * Starts at 1, while histtoryChapterIndex below starts at 0.
     */
    private int histtoryChapterNum = 1;
    private int histtoryChapterIndex;
    private int chapterTotalNum;
    private int lastReadPosition;

    public int authonIsHomePage;
    public int allowDownload;
    public int downloaded;
    public String currentPrice;
    public String originalPrice;
    public int contractOnlyOne;
    public String openTime;
    public List<ArticleTag> labelList;

    /**
     * Takes 28 arguments in a fixed order, ending in a run of seven ints from histtoryChapterNum
     * to downloaded, so swapping two of them compiles silently. Fields not listed here keep their
     * initial values.
     */
    public NovelBean(long create_time, String author, int total_chapter,
                     int words, String wordsStr, String wordsCustom, String summary, String photo, int hits,
                     String language_code, long update_time, int hots, int publish, String name,
                     String from_book_id, long novelId, String from_channel, int vip,
                     int status, String novelCollect, Long historyChapterId,
                     int histtoryChapterNum, int histtoryChapterIndex, int chapterTotalNum,
                     int lastReadPosition, int paragraphId, int allowDownload, int downloaded
                     ) {
        this.create_time = create_time;
        this.author = author;
        this.total_chapter = total_chapter;
        this.words = words;
        this.wordsStr = wordsStr;
        this.wordsCustom = wordsCustom;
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
        this.allowDownload = allowDownload;
        this.downloaded = downloaded;
    }

    /**
     * Leaves the initial values in place: paragraphId -1, novelCollect "0", historyChapterId 0,
     * histtoryChapterNum 1, recommend and homePageName empty, and novelId 0.
     */
    public NovelBean() {
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (obj instanceof NovelBean) {
            NovelBean novelBean = (NovelBean) obj;
            // Only ids are compared, so two beans never given an id both have novelId 0 and count
            // as equal.
            return this.novelId == novelBean.getNovelId();
        } else {
            // Here obj is neither this nor a NovelBean (or is null), and Object.equals is a
            // reference check, so this branch always returns false.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, matching
        // Long.hashCode. For example, novelId 5 gives 5, and novelId 4294967296 (high half 1, low
        // half 0) gives 1. Using only novelId keeps it consistent with equals.
        return (int) (novelId ^ (novelId >>> 32));
    }

    public int getAllowDownload() {
        return allowDownload;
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

    public int getDownloaded() {
        return downloaded;
    }

    public String getFrom_book_id() {
        return from_book_id;
    }

    public String getFrom_channel() {
        return from_channel;
    }

    public Long getHistoryChapterId() {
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

    public String getWordsCustom() {
        return wordsCustom;
    }

    public String getWordsStr() {
        return wordsStr;
    }

    public void setAllowDownload(int allowDownload) {
        this.allowDownload = allowDownload;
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

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public void setFrom_book_id(String from_book_id) {
        this.from_book_id = from_book_id;
    }

    public void setFrom_channel(String from_channel) {
        this.from_channel = from_channel;
    }

    /**
     * A long argument such as setHistoryChapterId(7L) picks this overload and cannot store null; a
     * Long variable or null picks the boxed one below.
     */
    public void setHistoryChapterId(long historyChapterId) {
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

    /**
     * Changing the id changes equals and hashCode, so a bean already held in a hash set or used as
     * a map key can no longer be found there after its id is changed.
     */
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

    public void setWordsCustom(String wordsCustom) {
        this.wordsCustom = wordsCustom;
    }

    public void setWordsStr(String wordsStr) {
        this.wordsStr = wordsStr;
    }

    /**
     * Accepts null, which then flows out through getHistoryChapterId.
     */
    public void setHistoryChapterId(Long historyChapterId) {
        this.historyChapterId = historyChapterId;
    }
}
