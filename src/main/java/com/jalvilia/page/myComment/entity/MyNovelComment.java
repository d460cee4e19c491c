package com.jalvilia.page.myComment.entity;

import java.io.Serializable;

/** One of the user's book comments. */
public class MyNovelComment implements Serializable {
    public String commendId;
    public String novelId;
    public String novelName;
    public String novelPhoto;
    public String commendContent;
    public String commendPic;
    public String commendTime;
    public String isPick;
    public int pickNum;
}
