package com.sky.novel.pojo;

/**
 * A label on a book: its name, its colour ("#rrggbb") and 1 for a filled chip, else an outlined one.
 */
public class ArticleTag extends BaseBean {
    public String labelName;
    public String labalColor;
    public int displayStyle;

    public void setLabalColor(String labalColor) {
        this.labalColor = labalColor;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }
}
