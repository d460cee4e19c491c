/*
 * Body of a book-comment delete call. Method is fixed, and userId is read from the session when
 * the object is built. The book and comment ids come from the constructor.
 */
package com.jalvilia.page.myComment.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for deleteBookComment. */
public class DeleteBookCommentRequest implements Serializable {
    private String Method = "deleteBookComment";
    private String userId = UserSessionUtils.getUserOpenId();
    private String novelId;
    private String commentId;

    public DeleteBookCommentRequest(String novelId, String commentId) {
        this.novelId = novelId;
        this.commentId = commentId;
    }
}
