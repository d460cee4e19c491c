package com.jalvilia.net.response;

/**
 * A comment in the discover page's hot comments (getHotComment): on a book (commentType "novel")
 * or on one of its paragraphs ("novel_paragraph", with paragraphContent), with its writer, its
 * likes and the author's reply.
 */
public class HotComment {
    public String commentType;
    public String paragraphContent;
    public boolean isPick;
    private String commendContent;
    private String commendNickName;
    private String commendPic;
    private String commendTime;
    private String novelName;
    private String novelPhoto;
    private String penName;
    private String photo;
    private int pickNum;
    private int sex;
    private int authonIsReply;
    private String replyContent;
    private String replyTime;

    public String getCommendContent() {
        return commendContent;
    }

    public String getCommendNickName() {
        return commendNickName;
    }

    public String getCommendPic() {
        return commendPic;
    }

    public String getCommendTime() {
        return commendTime;
    }

    public String getNovelName() {
        return novelName;
    }

    public String getNovelPhoto() {
        return novelPhoto;
    }

    public String getPenName() {
        return penName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPickNum() {
        return pickNum;
    }

    public int getSex() {
        return sex;
    }

    public int getAuthonIsReply() {
        return authonIsReply;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
