/*
 * Body of the delete call for one paragraph comment, which is found by book, chapter, paragraph
 * and comment id. Method is fixed, and userId is read from the session once, when the request is
 * constructed.
 */
package com.jalvilia.page.myComment.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for deleteNovelParagraphComment. */
public class DeleteNovelParagraphCommentRequest implements Serializable {
    private String Method = "deleteNovelParagraphComment";
    private String userId = UserSessionUtils.getUserOpenId();
    private String novelId;
    private String chapterId;
    private String paragraphId;
    private String commentId;

    public DeleteNovelParagraphCommentRequest(String novelId, String chapterId, String paragraphId, String commentId) {
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.paragraphId = paragraphId;
        this.commentId = commentId;
    }
}
