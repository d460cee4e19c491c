package com.jalvilia.net.response;

import java.io.Serializable;

/** The book the user read last, and where. */
public class GetLastReadResp implements Serializable {
    public long novelId;
    public long novelChapterId;
    public int chapterNo;
    public String name;
    public String photo;
}
