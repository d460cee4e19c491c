/*
 * Holds only a fixed method name and the session user's open id, which is captured at
 * construction.
 */
package com.jalvilia.page.read.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for bookReviewSwitchRequest. */
public class BookReviewSwitchRequest implements Serializable {
    private String Method = "bookReviewSwitchRequest";
    private String userId = UserSessionUtils.getUserOpenId();
}
