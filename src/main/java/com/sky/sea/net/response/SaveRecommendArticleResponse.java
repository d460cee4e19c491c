/*
 * Parses a single recommendId string from a JSON object, or gives null on failure.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The id of the reader's new recommendation.
 */
public class SaveRecommendArticleResponse implements Serializable {
    private String recommendId;

    public static SaveRecommendArticleResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, SaveRecommendArticleResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the JSON had no recommendId key.
     */
    public String getrecommendId() {
        return recommendId;
    }
}
