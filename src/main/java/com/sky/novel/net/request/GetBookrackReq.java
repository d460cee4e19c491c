/*
 * Names the getBookRack call at version 1.0 and carries the user id, page index and page size that
 * pick one page of that user's bookshelf.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 * A page of the user's bookshelf.
 */
public class GetBookrackReq extends BaseRequest {
    private String userId;
    private int pageIndex;
    private int pageSize;

    public GetBookrackReq(String userId, int pageIndex, int pageSize) {
        super("getBookRack", "1.0");
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
