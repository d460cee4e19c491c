/*
 * Holds a page index, a page size and a page flag for the "getFriendRecommendArticleList" call at
 * version "2.0". The user id is read from UserAccount when the instance is created and can be
 * replaced through setUserid.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetFriendRecommendArticleListRequest extends BaseRequest {
    /**
     * Captured once at construction. Later changes in UserAccount do not reach this instance
     * unless setUserid is called.
     */
    private String userid = UserAccount.getUserId();
    private String pageIndex;
    private String pageSize;

    /**
     * pageFlag 首页/我的 分类：首页需要传值1，在首页会被拦截掉，我的页面不需要传
     */
    private String pageFlag;
    /**
     * @param pageIndex 页索引
     * @param pageSize 分页大小
     */
    public GetFriendRecommendArticleListRequest(String pageIndex, String pageSize, String pageFlag){
        super("getFriendRecommendArticleList","2.0");
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.pageFlag = pageFlag;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Only userid and the inherited Infversion are printed; the paging values and pageFlag are
        // left out.
        return "getFriendRecommendArticleList [userid='" + userid + ", Infversion='" + Infversion +"]";
    }
}
