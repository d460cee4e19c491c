/*
 * Holds a read-reward result parsed from one JSON object. All five values stay strings, so callers
 * convert the gold, scroll count and length themselves.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The gold a valid read earned, and whether to show the scroll-reward window.
 */
public class ArticleValidReadRewardResponse implements Serializable {
    private String rewardgold;
    private String showwindowstate;
    private String showcontent;
    private String scrollnum;
    private String scrolllength;

    /**
     * Returns null when Gson throws, so callers must check before reading. Keys missing from the
     * JSON leave their fields null.
     */
    public static ArticleValidReadRewardResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, ArticleValidReadRewardResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getRewardgold() {
        return rewardgold;
    }

    public String getShowwindowstate() {
        return showwindowstate;
    }

    public String getShowcontent() {
        return showcontent;
    }

    public String getScrollnum() {
        return scrollnum;
    }

    public String getScrolllength() {
        return scrolllength;
    }
}
