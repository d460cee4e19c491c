package com.jalvilia.net.response;

import java.io.Serializable;

/** The counts on a paragraph's comment tabs, and whether the user may comment. */
public class GetNovelParagraphCommentTopTabInfoResp implements Serializable {
    public CommentInfo commentInfo;
    public VoteInfo voteInfo;
    public ForbiddenInfo forbiddenInfo;

    public static class CommentInfo implements Serializable {
        public int commentNum;
    }

    public static class VoteInfo implements Serializable {
        public int voteNum;
    }

    public static class ForbiddenInfo implements Serializable {
        public int forbiddenState;
        public int forbiddenRemainTime;
    }
}
