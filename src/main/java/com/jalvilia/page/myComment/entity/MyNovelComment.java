package com.jalvilia.page.myComment.entity;

import java.io.Serializable;

/** One of the user's book comments, with the book and the author's reply. isPick 1: liked by the user. */
public class MyNovelComment implements Serializable {
    public String commendId;
    public long novelId;
    public String novelName;
    public String novelPhoto;
    public String commendNickName;
    public String commendContent;
    public String commendPic;
    public String commendTime;
    public float novelScore;
    public int isPick;
    public int pickNum;
    public int authonIsReply;
    public String penName;
    public String photo;
    public String replyTime;
    public String replyContent;
}
