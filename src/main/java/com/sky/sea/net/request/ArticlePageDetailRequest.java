/*
 * Requests an article's detail page for the current user. It carries the external wake-up share
 * flag and a recommendation flag. Getters and setters expose the user id, the article id, the
 * wake-up flag and the inherited Infversion. There is no accessor for recommendFlag.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class ArticlePageDetailRequest  extends BaseRequest {
    private String userid;
    private boolean isoutsidewakeup;// 是否是外部唤醒分享
    private String articleid;
    private String recommendFlag;

    public ArticlePageDetailRequest(String articleid, boolean isoutsidewakeup ,String recommendFlag){
        super("ArticlePageDetail","1.0");
        // Concatenating with "" turns a null user id into the text "null" instead of leaving the
        // field null.
        userid = "" + UserAccount.getUserId();
        this.articleid = articleid;
        this.isoutsidewakeup = isoutsidewakeup;
        this.recommendFlag = recommendFlag;
    }

    public String getArticleid() {
        return articleid;
    }

    public String getInfversion() {
        return Infversion;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isIsoutsidewakeup() {
        return isoutsidewakeup;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    /**
     * Writes the inherited Infversion field directly, and getInfversion reads the same field back.
     */
    public void setInfversion(String infversion) {
        Infversion = infversion;
    }

    public void setIsoutsidewakeup(boolean isoutsidewakeup) {
        this.isoutsidewakeup = isoutsidewakeup;
    }

    /**
     * Replaces the user id taken from UserAccount in the constructor.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * recommendFlag is not part of this text.
     */
    @Override
    public String toString() {
        return "ArticleDetailRequest [userid='" + userid + "," + " articleid='"
                + articleid + ", Infversion='" + Infversion + ", isoutsidewakeup='" + isoutsidewakeup + "]";
    }
}
