/*
 * Holds one hot comment together with the book it belongs to, the commenter, any author reply, and
 * a paragraphContent field. Every field is public, and most also have a getter and setter over the
 * same field. commentType, isPick and paragraphContent have no accessors and are read directly.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** A comment the discover page shows, on a book or a paragraph. */
public class HotComment implements Serializable {
    /**
     * commentType is a String with no accessor, so it must be compared as text.
     */
    public String commentType;
    public String commendNickName;
    public String commendContent;
    public String commendPic;
    public String commendTime;
    public String novelName;
    public String novelPhoto;
    public String penName;
    public String photo;
    /**
     * sex and pickNum are ints here, while ArticleCommentResponse keeps both as strings.
     */
    public int sex;
    public int pickNum;
    /**
     * isPick is a boolean here, while ArticleCommentResponse holds isPick as a String.
     */
    public boolean isPick;
    /**
     * authonIsReply is an int flag, and replyContent and replyTime belong with it.
     */
    public int authonIsReply;
    public String replyContent;
    public String replyTime;
    public String paragraphContent;

    public String getCommendNickName() {
        return commendNickName;
    }

    public void setCommendNickName(String commendNickName) {
        this.commendNickName = commendNickName;
    }

    public String getCommendContent() {
        return commendContent;
    }

    public void setCommendContent(String commendContent) {
        this.commendContent = commendContent;
    }

    public String getCommendPic() {
        return commendPic;
    }

    public void setCommendPic(String commendPic) {
        this.commendPic = commendPic;
    }

    public String getCommendTime() {
        return commendTime;
    }

    public void setCommendTime(String commendTime) {
        this.commendTime = commendTime;
    }

    public String getNovelName() {
        return novelName;
    }

    public void setNovelName(String novelName) {
        this.novelName = novelName;
    }

    public String getNovelPhoto() {
        return novelPhoto;
    }

    public void setNovelPhoto(String novelPhoto) {
        this.novelPhoto = novelPhoto;
    }

    public String getPenName() {
        return penName;
    }

    public void setPenName(String penName) {
        this.penName = penName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPickNum() {
        return pickNum;
    }

    public void setPickNum(int pickNum) {
        this.pickNum = pickNum;
    }

    public int getAuthonIsReply() {
        return authonIsReply;
    }

    public void setAuthonIsReply(int authonIsReply) {
        this.authonIsReply = authonIsReply;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
