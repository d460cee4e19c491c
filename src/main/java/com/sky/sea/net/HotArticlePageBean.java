package com.sky.sea.net;

/**
 * Posted to open a page of the hot rankings: "0" the hot topics, "1" the hot articles.
 */
public class HotArticlePageBean {
    private String name;

    public HotArticlePageBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
