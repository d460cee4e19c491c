/*
 * Turns a JSON array of catalogs into a list. Gson fills the four string fields by name, and the
 * class offers only getters, so entries stay as received.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * A home-tab catalog (category) of articles.
 */
public class ArticleTypeListResponse implements Serializable {
    private String catalogid;
    private String catalogname;
    private String isLoadHotComment;
    private String recommend;

    /**
     * The anonymous TypeToken keeps the list's element type for Gson. Malformed JSON, or an object
     * where an array is expected, returns null rather than throwing.
     */
    public static List<ArticleTypeListResponse> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<ArticleTypeListResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getCatalogid() {
        return catalogid;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public String getIsLoadHotComment() {
        return isLoadHotComment;
    }

    public String getRecommend() {
        return recommend;
    }
}
