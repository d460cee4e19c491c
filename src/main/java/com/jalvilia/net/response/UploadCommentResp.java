package com.jalvilia.net.response;

import java.io.Serializable;

/** A saved comment: 1 or 2 in commentForbidden means the user may not comment until commentForbiddenTime. */
public class UploadCommentResp implements Serializable {
    public int commentForbidden;
    public long commentForbiddenTime;

    public int getCommentForbidden() {
        return commentForbidden;
    }

    public void setCommentForbidden(int commentForbidden) {
        this.commentForbidden = commentForbidden;
    }

    public long getCommentForbiddenTime() {
        return commentForbiddenTime;
    }

    public void setCommentForbiddenTime(long commentForbiddenTime) {
        this.commentForbiddenTime = commentForbiddenTime;
    }
}
