package com.jalvilia.page.myComment.entity;

import java.io.Serializable;

/** One of the user's paragraph comments, with the paragraph's text. isPick 1: liked by the user. */
public class MyChapterComment implements Serializable {
    public String commendId;
    public long novelId;
    public long chapterId;
    public String paragraphId;
    public String novelName;
    public String novelPhoto;
    public String chapterContent = "";
    public String commendNickName;
    public String commendContent;
    public String commendPic;
    public String commendTime;
    public int isPick;
    public int pickNum;

    public String getCommendId() {
        return commendId;
    }

    public void setCommendId(String commendId) {
        this.commendId = commendId;
    }
}
