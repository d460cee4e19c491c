package com.jalvilia.net.response;

import java.io.Serializable;

/** A book's label, as the tag views show it. */
public class ArticleTag implements Serializable {
    public String labelName;
    private String labalColor;
    private int displayStyle;

    public String getLabalColor() {
        return labalColor;
    }

    public void setLabalColor(String labalColor) {
        this.labalColor = labalColor;
    }

    public int getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }
}
