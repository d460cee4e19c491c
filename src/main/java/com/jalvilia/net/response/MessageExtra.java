package com.jalvilia.net.response;

import java.io.Serializable;

/** The extra data of a message or link: which book, article or author it is about. */
public class MessageExtra implements Serializable {
    public String articleid;
    public String novelId;
    public String authorId;

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getNovelId() {
        return novelId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
