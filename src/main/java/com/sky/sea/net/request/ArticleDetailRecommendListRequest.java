/*
 * Requests the recommendations shown with an article's detail page, for the given user and
 * article.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class ArticleDetailRecommendListRequest extends BaseRequest {

    private String userid;// 用户ID
    private String articleid;// 文章ID
    private String platform = "android";// 默认操作系统是android
    /**
     * Fixed at "2" for every instance; no constructor argument changes it.
     */
    private String isexamine = "2";

    public ArticleDetailRecommendListRequest(String userid, String articleid) {
        super("ArticleDetailRecommendList", "2.0");
        this.articleid = articleid;
        this.userid = userid;
    }

    /**
     * Unlike most request classes here, this text includes platform and isexamine as well as the
     * inherited Method, Infversion, Key and UID.
     */
    @Override
    public String toString() {
        return "FavoritesListRequest [userid=" + userid + ", articleid="
                + articleid + ", platform=" + platform + ", isexamine=" + isexamine + ", Method="
                + Method + ", Infversion=" + Infversion + ", Key=" + Key
                + ", UID=" + UID + "]";
    }

}
