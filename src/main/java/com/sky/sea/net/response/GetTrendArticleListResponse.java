package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * An article of the trending list.
 */
public class GetTrendArticleListResponse implements Serializable {
    private String articleId;

    public static List<GetTrendArticleListResponse> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<GetTrendArticleListResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getArticleId() {
        return articleId;
    }
}
