/*
 * Requests a page of hot articles. Paging and platform come from the caller, and the user id is
 * read from UserAccount during construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class ArticleListHotRequest extends BaseRequest {
    public String pagesize;
    public String pageindex;
    public String platform;
    public String userid ;

    public String isexamine = "2";
    public String pagearticleid;

    /**
     * The articleid argument is stored in pagearticleid.
     */
    public ArticleListHotRequest(String pagesize, String pageindex, String platform, String articleid) {
        super("ArticleListHot", "2.0");
        this.pagesize = pagesize;
        this.pageindex = pageindex;
        this.platform = platform;
        this.userid = UserAccount.getUserId();
        this.isexamine = "2";
        this.pagearticleid = articleid;
    }
}
