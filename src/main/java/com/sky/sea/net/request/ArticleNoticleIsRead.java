/*
 * Carries the user id and article id for the ArticleNoticleIsRead call. Both fields are public and
 * are set only from the constructor arguments.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class ArticleNoticleIsRead extends BaseRequest {
    public String userid;// 用户id
    public String articleid;// 文章id


    public ArticleNoticleIsRead(String userid, String articleid) {
        super("ArticleNoticleIsRead","1.0");
        this.articleid = articleid;
        this.userid = userid;
    }


    /**
     * Each value is wrapped in single quotes, and the inherited Method, Infversion, Key and UID
     * fields are printed too.
     */
    @Override
    public String toString() {
        return "ArticleNoticleIsRead{" +
                "userid='" + userid + '\'' +
                ", articleid='" + articleid + '\'' +
                ", Method='" + Method + '\'' +
                ", Infversion='" + Infversion + '\'' +
                ", Key='" + Key + '\'' +
                ", UID='" + UID + '\'' +
                '}';
    }
}
