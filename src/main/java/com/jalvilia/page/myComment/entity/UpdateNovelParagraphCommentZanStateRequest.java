/*
 * Body of a like change on one paragraph comment, which is found by book, chapter, paragraph and
 * comment id. Method is fixed, and userId is read from the session when the request is built.
 */
package com.jalvilia.page.myComment.entity;

import com.example.mvvm.utils.UserSessionUtils;

import java.io.Serializable;

/** Request body for updateNovelParagraphCommentZanState. */
public class UpdateNovelParagraphCommentZanStateRequest implements Serializable {
    private String Method = "updateNovelParagraphCommentZanState";
    private String userId = UserSessionUtils.getUserOpenId();
    private String novelId;
    private String chapterId;
    private String paragraphId;
    private String commentId;
    /**
     * Kept as text exactly as the caller gives it. MyParagraphCommentVM sends the whole request
     * without changing it.
     */
    private String zanState;

    public UpdateNovelParagraphCommentZanStateRequest(String novelId, String chapterId, String paragraphId, String commentId, String zanState) {
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.paragraphId = paragraphId;
        this.commentId = commentId;
        this.zanState = zanState;
    }
}
