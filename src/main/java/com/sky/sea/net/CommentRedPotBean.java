package com.sky.sea.net;

/**
 * Posted with the red dots of the comment tabs: my comments, replies to me ("1" shows a dot).
 */
public class CommentRedPotBean {
    private String isShowRedHotCommcnd;
    private String isShowRedHotReplyCommcnd;

    public CommentRedPotBean(String isShowRedHotCommcnd, String isShowRedHotReplyCommcnd) {
        this.isShowRedHotCommcnd = isShowRedHotCommcnd;
        this.isShowRedHotReplyCommcnd = isShowRedHotReplyCommcnd;
    }

    public String getIsShowRedHotCommcnd() {
        return isShowRedHotCommcnd;
    }

    public String getIsShowRedHotReplyCommcnd() {
        return isShowRedHotReplyCommcnd;
    }
}
