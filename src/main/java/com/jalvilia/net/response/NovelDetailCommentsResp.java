package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The comments shown on a book's detail page. */
public class NovelDetailCommentsResp implements Serializable {
    public int commentCount;
    public List<ArticleCommentResponse> commendList;
}
