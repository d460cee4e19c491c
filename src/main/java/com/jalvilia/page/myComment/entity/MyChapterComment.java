package com.jalvilia.page.myComment.entity;

import java.io.Serializable;

/** One of the user's paragraph comments. */
public class MyChapterComment implements Serializable {
    public String commendId;
    public String novelId;
    public String chapterId;
    public String paragraphId;
    public String novelPhoto;
    public String commendPic;
    public String isPick;

    public String getCommendId() {
        return commendId;
    }

    public void setCommendId(String commendId) {
        this.commendId = commendId;
    }
}
