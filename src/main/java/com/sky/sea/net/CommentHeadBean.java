package com.sky.sea.net;

/**
 * The header row of a comment block: 1 hot comments, 2 new comments.
 */
public class CommentHeadBean {
    private int type;

    public CommentHeadBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
