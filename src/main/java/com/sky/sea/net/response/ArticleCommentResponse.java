/*
 * Carries the server's fields for a comment and nests its replies as the same type, so a reply can
 * have replies too. The setters let the screen change praise and red-dot state in place, without a
 * reload. lastClickTime, showKeyboard, notShowDelete and notShowBottomLine are row state the
 * screen sets, and all of them default to 0 or false. addLastComment and deleteLastComment use
 * sonList like a stack.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of an article, topic or book, with its replies (sonList) and the screen's own row state.
 */
public class ArticleCommentResponse implements Serializable {
    private String commendId;
    private String commendUserId;
    private String replyCommendId;
    private String commendPic;
    private String commendNickName;
    private String commendContent;
    private String commendTime;
    private String sex;
    private int novelScore;
    private String pickNum;
    private String isPick;
    private String isRedBot;
    private String topicId;
    private String articleId;
    private String commentType;
    private String voteId;
    private String subjectId;
    private String articleTitle;
    /**
     * This is null when the server sends no replies, until addLastComment creates it.
     */
    private List<ArticleCommentResponse> sonList;
    /**
     * Defaults to 0 until the screen stores a tap time here.
     */
    private long lastClickTime;
    private boolean showKeyboard;
    /**
     * The default is false, which means the delete action shows unless this is set.
     */
    private boolean notShowDelete;
    private boolean notShowBottomLine;

    public String getCommendId() {
        return commendId;
    }

    public String getCommendUserId() {
        return commendUserId;
    }

    public String getReplyCommendId() {
        return replyCommendId;
    }

    public String getCommendPic() {
        return commendPic;
    }

    public String getCommendNickName() {
        return commendNickName;
    }

    public String getCommendContent() {
        return commendContent;
    }

    public String getCommendTime() {
        return commendTime;
    }

    public String getSex() {
        return sex;
    }

    public int getNovelScore() {
        return novelScore;
    }

    public String getPickNum() {
        return pickNum;
    }

    public void setPickNum(String pickNum) {
        this.pickNum = pickNum;
    }

    public String getIsPick() {
        return isPick;
    }

    public void setIsPick(String isPick) {
        this.isPick = isPick;
    }

    public String getIsRedBot() {
        return isRedBot;
    }

    public void setIsRedBot(String isRedBot) {
        this.isRedBot = isRedBot;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getVoteId() {
        return voteId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public List<ArticleCommentResponse> getSonList() {
        return sonList;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public boolean isShowKeyboard() {
        return showKeyboard;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public boolean isNotShowDelete() {
        return notShowDelete;
    }

    public void setNotShowDelete(boolean notShowDelete) {
        this.notShowDelete = notShowDelete;
    }

    public boolean isNotShowBottomLine() {
        return notShowBottomLine;
    }

    public void setNotShowBottomLine(boolean notShowBottomLine) {
        this.notShowBottomLine = notShowBottomLine;
    }

    /** Adds a reply at the end of the replies. */
    public void addLastComment(ArticleCommentResponse reply) {
        // The list is created lazily, so a comment that came with no replies can still take one.
        if (sonList == null) {
            sonList = new java.util.ArrayList<>();
        }
        // The reply is appended without a check for duplicates.
        sonList.add(reply);
    }

    /** Takes the last reply off. */
    public void deleteLastComment() {
        // A null or empty list is a no-op. This undoes the reply addLastComment added only if
        // nothing else was appended after it.
        if (sonList != null && !sonList.isEmpty()) {
            sonList.remove(sonList.size() - 1);
        }
    }
}
