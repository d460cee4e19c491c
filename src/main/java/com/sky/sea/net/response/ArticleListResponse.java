/*
 * Built from JSON by getclazz, which returns null on malformed JSON, and Gson also returns null
 * for an empty string. The fields have no setters, so the parsed page stays as sent.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A page of a catalog's articles, the top ones, and the cursor for the next page (hash, recommended, timestamp).
 */
public class ArticleListResponse implements Serializable {
    /**
     * Either list is null when the JSON leaves it out.
     */
    private List<ArticleNewPageListResponse> articleList;
    private List<ArticleNewPageListResponse> topArticleList;
    private String complainUrl;
    private String hash;
    /**
     * These primitives read 0 when the JSON leaves them out.
     */
    private int recommended;
    private long timestamp;

    public static ArticleListResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, ArticleListResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<ArticleNewPageListResponse> getArticleList() {
        return articleList;
    }

    public List<ArticleNewPageListResponse> getTopArticleList() {
        return topArticleList;
    }

    public String getComplainUrl() {
        return complainUrl;
    }

    public String getHash() {
        return hash;
    }

    public int getRecommended() {
        return recommended;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
