/*
 * Same shape as GetMyChapterCommendsReq: the fixed Method plus the user open id read at
 * construction.
 */
package com.jalvilia.page.myComment.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for getMyCommentList. */
public class GetMyNovelCommendListReq implements Serializable {
    private String Method = "getMyCommentList";
    private String userId = UserSessionUtils.getUserOpenId();
}
