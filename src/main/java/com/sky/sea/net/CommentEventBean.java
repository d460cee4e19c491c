package com.sky.sea.net;

/**
 * Posted when the reader adds or deletes a comment of an article, so the lists update its comment count.
 */
public class CommentEventBean {
    private String articleId;
    private boolean add;

    public CommentEventBean(String articleId, boolean add) {
        this.articleId = articleId;
        this.add = add;
    }

    public String getArticleId() {
        return articleId;
    }

    public boolean isAdd() {
        return add;
    }
}
