/*
 * Holds a page index and a page size for the "getMyRecommendArticleList" call at version "2.0".
 * The user id is read from UserAccount when the instance is created and can be replaced with
 * setUserid.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetMyRecommendArticleListRequest extends BaseRequest {
    /**
     * Captured once, at construction, after super() returns.
     */
    private String userid = UserAccount.getUserId();
    private String pageIndex;
    private String pageSize;
    /**
     * @param pageIndex 页索引
     * @param pageSize 分页大小
     */
    public GetMyRecommendArticleListRequest(String pageIndex, String pageSize){
        super("getMyRecommendArticleList","2.0");
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints only userid and the inherited Infversion; the paging values are left out.
        return "getFriendRecommendArticleList [userid='" + userid + ", Infversion='" + Infversion +"]";
    }
}
