package com.sky.sea.net;

/**
 * The footer row of a comment list (1: more comments follow).
 */
public class CommentFootBean {
    private int type;

    public CommentFootBean() {
    }

    public CommentFootBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
