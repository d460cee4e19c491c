/*
 * Holds one book comment in public fields with no accessors: the commenter, the text and time,
 * pick counts, the author's reply and the score the commenter gave the book.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** A comment on a book. */
public class ArticleCommentResponse implements Serializable {
    public String commendId;
    public String commendUserId;
    public String commendNickName;
    public String commendContent;
    public String commendPic;
    public String commendTime;
    public String photo;
    public String sex;
    public String penName;
    public String replyContent;
    public String replyTime;
    /**
     * pickNum and isPick are strings here rather than a number and a boolean, so callers must
     * parse them.
     */
    public String pickNum;
    public String isPick;
    public long lastClickTime;
    public int novelScore;
    public int authonId;
    public int authonIsHomePage;
    public int authonIsReply;
}
