/*
 * Request for the "getTabBookshop" method at version "1.0", paged by pageIndex and pageSize. Only
 * categoryId has accessors. The paging values and userid are fixed at construction.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 *  分类页面 精选、评书、口碑 top 三  和最新更新列表
 */
public class GetCategoryTopAndNewListReq extends BaseRequest {

    private String categoryId;
    private int pageIndex;
    private int pageSize;
    private String userid;//用户ID

    public GetCategoryTopAndNewListReq(String categoryId,int pageIndex,int pageSize) {
        super("getTabBookshop", "1.0");
        this.categoryId = categoryId;
        this.pageIndex=pageIndex;
        this.pageSize=pageSize;
        // Reads the current user ID once, so a later login change is not reflected in this object.
        userid = UserAccount.getUserId();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
