/*
 * Request payload for a paged content search, holding the search text, the page position and size,
 * and the current user's open id.
 */
package com.jalvilia.page.search.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

public class QuerySearchRequest implements Serializable {
    public String Method = "querySearch";
    /**
     * Read from the session when the request object is constructed, so a request built before a
     * login or logout keeps the id from that moment.
     */
    private String userId = UserSessionUtils.getUserOpenId();


    private String content;

    private int pageIndex;

    private int pageSize;

    public QuerySearchRequest(String content, int pageIndex, int pageSize) {
        this.content = content;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
