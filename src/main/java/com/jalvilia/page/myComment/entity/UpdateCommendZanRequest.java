package com.jalvilia.page.myComment.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for updateCommendZan: zanState 1 likes the book comment, 2 takes the like back. */
public class UpdateCommendZanRequest implements Serializable {
    private String Method = "updateCommendZan";
    private String userId = UserSessionUtils.getUserOpenId();
    private String commentId;
    private String zanState;

    public UpdateCommendZanRequest(String commentId, String zanState) {
        this.commentId = commentId;
        this.zanState = zanState;
    }
}
