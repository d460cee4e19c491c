package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** A book's comment page: the book, its author and the comments, with the user's own rating. */
public class NovelCommentListWithMeResp implements Serializable {
    public String name;
    public String averageScore;
    public int commendPerson;
    public int novelScore;
    public String commendTime;
    public int commentCount;
    public int authonShow;
    public long authonId;
    public String authonIdPhoto;
    public String penName;
    public String workSum;
    public int focusOn;
    public List<ArticleCommentResponse> commendList;
}
