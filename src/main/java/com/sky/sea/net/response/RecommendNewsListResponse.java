/*
 * Turns a JSON array of hot-block articles into a list of id and title pairs.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * An article of the home list's hot block.
 */
public class RecommendNewsListResponse implements Serializable {
    private String articleid;
    private String title;

    /**
     * Malformed input or a non-array payload gives null, so callers need a null check before
     * iterating.
     */
    public static List<RecommendNewsListResponse> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<RecommendNewsListResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getArticleid() {
        return articleid;
    }

    public String getTitle() {
        return title;
    }
}
