/*
 * Request for "getMyReadHistory" at version "2.0". It carries a caller-supplied user ID and page
 * index and size, all fixed after construction.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 * 获取阅读记录请求
 */
public class GetMyReadHistoryReq extends BaseRequest {
    private String userId;//用户ID
    private int pageIndex;//页码 第几页
    private int pageSize;//每页的大小
    public GetMyReadHistoryReq(String userId,int pageIndex,int pageSize){
        super("getMyReadHistory","2.0");
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
