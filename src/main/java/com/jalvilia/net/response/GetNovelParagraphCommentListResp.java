/*
 * Holds two lists of ListInfo, hot_list and list. Each entry is one paragraph comment with its
 * author, text, time, like count and flags.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** A page of a paragraph's comments: the hot ones and the rest. */
public class GetNovelParagraphCommentListResp implements Serializable {
    public List<ListInfo> hot_list;
    public List<ListInfo> list;

    /**
     * Only commentId and commentUserId have accessors; every other field is read directly.
     */
    public static class ListInfo implements Serializable {
        public String commentId;
        public String commentUserId;
        public String commendNickName;
        public String commentContent;
        public String commentTime;
        public String commentPic;
        public String commentUserSex;
        public int zanNum;
        public boolean isZan;
        public boolean isHot;
        /**
         * lastClickTime is a long that defaults to 0, and isZan and isHot default to false.
         */
        public long lastClickTime;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentUserId() {
            return commentUserId;
        }

        public void setCommentUserId(String commentUserId) {
            this.commentUserId = commentUserId;
        }
    }
}
