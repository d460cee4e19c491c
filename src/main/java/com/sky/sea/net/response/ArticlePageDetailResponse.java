/*
 * Parsed once by getclazz, which returns null on malformed JSON; Gson also returns null for an
 * empty string. The setters let the page update the like, favourite, recommend and time values in
 * place after the reader acts, so the same object stays the page's current state. Most values are
 * kept as the strings sent, so callers convert the thresholds and gold amounts themselves.
 * isrecommend and jumpToOriginLink are ints, and commentForbiddenTime and noWTime are longs; all
 * of them read 0 when the JSON leaves them out.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * An article's page: its texts and counts, the reader's like, favourite and recommend state, and the read-reward rules.
 */
public class ArticlePageDetailResponse implements Serializable {
    private String title;
    private String author;
    private String publishtime;
    private String showurl;
    private String complainurl;
    /**
     * Unlike zanNum, this count has no setter, so it changes only with a new parse.
     */
    private String commendNum;
    private String zanNum;
    private String isZan;
    private String isfavorites;
    /**
     * An int, so it reads 0 when the JSON leaves it out.
     */
    private int isrecommend;
    /**
     * Has a setter, so the page can store a new recommendation's id without reloading.
     */
    private String recommendid;
    private String lastrecommendtime;
    private String recommendlimittime;
    private String systemtime;
    private String clickgold;
    private String clickgoldStr;
    private String rewardgold;
    private String timesthresold;
    private String slidethresold;
    private String turnprogress;
    private String secondthresold;
    private String commentCircleState;
    private String commentForbidden;
    /**
     * A long, so it reads 0 when the JSON leaves it out.
     */
    private long commentForbiddenTime;
    /**
     * Has a setter, so a caller can replace the server's value.
     */
    private long noWTime;
    private String isThemeArticle;
    /**
     * An int, so it reads 0 when the JSON leaves it out.
     */
    private int jumpToOriginLink;
    private String appArticleEnable;

    public static ArticlePageDetailResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, ArticlePageDetailResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getShowurl() {
        return showurl;
    }

    public String getComplainurl() {
        return complainurl;
    }

    public String getCommendNum() {
        return commendNum;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public String getIsfavorites() {
        return isfavorites;
    }

    public void setIsfavorites(String isfavorites) {
        this.isfavorites = isfavorites;
    }

    public int getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(int isrecommend) {
        this.isrecommend = isrecommend;
    }

    public String getRecommendid() {
        return recommendid;
    }

    public void setRecommendid(String recommendid) {
        this.recommendid = recommendid;
    }

    public void setLastrecommendtime(String lastrecommendtime) {
        this.lastrecommendtime = lastrecommendtime;
    }

    public void setRecommendlimittime(String recommendlimittime) {
        this.recommendlimittime = recommendlimittime;
    }

    public void setSystemtime(String systemtime) {
        this.systemtime = systemtime;
    }

    public String getClickgold() {
        return clickgold;
    }

    public String getClickgoldStr() {
        return clickgoldStr;
    }

    public String getRewardgold() {
        return rewardgold;
    }

    public String getTimesthresold() {
        return timesthresold;
    }

    public String getSlidethresold() {
        return slidethresold;
    }

    public String getTurnprogress() {
        return turnprogress;
    }

    public String getSecondthresold() {
        return secondthresold;
    }

    public String getCommentCircleState() {
        return commentCircleState;
    }

    public String getCommentForbidden() {
        return commentForbidden;
    }

    public long getCommentForbiddenTime() {
        return commentForbiddenTime;
    }

    public long getNoWTime() {
        return noWTime;
    }

    public void setNoWTime(long noWTime) {
        this.noWTime = noWTime;
    }

    public String getIsThemeArticle() {
        return isThemeArticle;
    }

    public int getJumpToOriginLink() {
        return jumpToOriginLink;
    }

    public String getAppArticleEnable() {
        return appArticleEnable;
    }
}
