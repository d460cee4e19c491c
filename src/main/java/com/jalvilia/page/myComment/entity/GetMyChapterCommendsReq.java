/*
 * Holds only the fixed Method and the session user's open id, which is read when the object is
 * built.
 */
package com.jalvilia.page.myComment.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for getChapterComments. */
public class GetMyChapterCommendsReq implements Serializable {
    private String Method = "getChapterComments";
    private String userId = UserSessionUtils.getUserOpenId();
}
