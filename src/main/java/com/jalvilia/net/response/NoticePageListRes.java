package com.jalvilia.net.response;

import java.io.Serializable;

/** A notice of the Me page. */
public class NoticePageListRes implements Serializable {
    public String title;
}
