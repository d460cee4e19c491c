package com.jalvilia.net.response;

import java.io.Serializable;

/** The newest app version and where to get it. */
public class CheckVersionRes implements Serializable {
    public String code;
    public String url;
}
