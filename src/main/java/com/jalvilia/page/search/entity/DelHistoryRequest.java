/*
 * Carries the method name and a user id the caller passes in, instead of reading the session
 * itself.
 */
package com.jalvilia.page.search.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for delHistory. */
public class DelHistoryRequest implements Serializable {
    private String Method = "delHistory";
    private String userId;

    public DelHistoryRequest(String userId) {
        this.userId = userId;
    }
}
