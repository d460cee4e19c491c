/*
 * Holds one novel's detail response: the NovelBean itself, average score and recommendation
 * fields, the reader's collect, recommend and history state, the last chapter's number and title,
 * a chapter list and a tag list. Every field has a plain getter and setter except whetherToReward
 * and labelList, which are public and have no accessors. The class extends BaseBean and adds no
 * logic of its own.
 */
package com.sky.novel.net.response;

import com.sky.novel.pojo.ArticleTag;
import com.sky.novel.pojo.BaseBean;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;

import java.util.ArrayList;
import java.util.List;

public class GetNovelDetailInfoResp  extends BaseBean {

    private NovelBean novelInfo;
    private String averageScore;//平均分
    private String commendContent; //推荐评论
    private int commendPerson;
    private String commendTime;
    /**
     * isCommendNovel and novelScore are ints that read as 0 when the response leaves them out.
     */
    private int isCommendNovel;//是否推荐了
    private String historyChapterId;
    /**
     * isCollect is a String here, while ChapterBean holds an int of the same name and NovelBean
     * keeps a String novelCollect, so values copied between them need converting.
     */
    private String isCollect;
    private int novelScore;//小说评分
    public int whetherToReward;
    private String lastChapterNo;
    private String lastChapterTitle;
    /**
     * Starts as an empty list, so getChapterList returns a non-null list until setChapterList
     * replaces it; that setter stores whatever reference it is given, null included.
     */
    private List<ChapterBean> chapterList = new ArrayList<>();
    /**
     * Unlike chapterList, this has no initial value, so it stays null until assigned directly and
     * readers must check for null.
     */
    public List<ArticleTag> labelList;

    public String getAverageScore() {
        return averageScore;
    }

    public List<ChapterBean> getChapterList() {
        return chapterList;
    }

    public String getCommendContent() {
        return commendContent;
    }

    public int getCommendPerson() {
        return commendPerson;
    }

    public String getCommendTime() {
        return commendTime;
    }

    public String getHistoryChapterId() {
        return historyChapterId;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public int getIsCommendNovel() {
        return isCommendNovel;
    }

    public String getLastChapterNo() {
        return lastChapterNo;
    }

    public String getLastChapterTitle() {
        return lastChapterTitle;
    }

    public NovelBean getNovelInfo() {
        return novelInfo;
    }

    public int getNovelScore() {
        return novelScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public void setChapterList(List<ChapterBean> chapterList) {
        this.chapterList = chapterList;
    }

    public void setCommendContent(String commendContent) {
        this.commendContent = commendContent;
    }

    public void setCommendPerson(int commendPerson) {
        this.commendPerson = commendPerson;
    }

    public void setCommendTime(String commendTime) {
        this.commendTime = commendTime;
    }

    public void setHistoryChapterId(String historyChapterId) {
        this.historyChapterId = historyChapterId;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCommendNovel(int isCommendNovel) {
        this.isCommendNovel = isCommendNovel;
    }

    public void setLastChapterNo(String lastChapterNo) {
        this.lastChapterNo = lastChapterNo;
    }

    public void setLastChapterTitle(String lastChapterTitle) {
        this.lastChapterTitle = lastChapterTitle;
    }

    public void setNovelInfo(NovelBean novelInfo) {
        this.novelInfo = novelInfo;
    }

    public void setNovelScore(int novelScore) {
        this.novelScore = novelScore;
    }
}
