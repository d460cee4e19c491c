/*
 * Asks for the default book through its Method value, with the user id supplied by the
 * constructor's argument.
 */
package com.jalvilia.page.search.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryDefaultNovel. */
public class QueryNovelTagRequest implements Serializable {
    private String Method = "queryDefaultNovel";
    private String userId;

    public QueryNovelTagRequest(String userId) {
        this.userId = userId;
    }
}
