/*
 * Sends the method name with whatever user id the constructor receives, so the caller chooses the
 * user.
 */
package com.jalvilia.page.search.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for queryHistory. */
public class QueryHistoryRequest implements Serializable {
    private String Method = "queryHistory";
    private String userId;

    public QueryHistoryRequest(String userId) {
        this.userId = userId;
    }
}
