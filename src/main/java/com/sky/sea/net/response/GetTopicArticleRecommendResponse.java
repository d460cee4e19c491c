/*
 * Decodes a topic block with a title, an id, an isAttentiond string and a list of
 * ArticleNewPageListResponse items. getclazz reads one object and getclazz2 an array. Unlike the
 * other classes here, it checks input with TextUtils.isEmpty, so both null and an empty string
 * return null before Gson runs.
 */
package com.sky.sea.net.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetTopicArticleRecommendResponse implements Serializable {

    private String topicTitle;
    private String topicId;
    /**
     * Kept exactly as sent, as a string; nothing here converts it to a boolean.
     */
    private String isAttentiond;


    /**
     * Gson builds each element as ArticleNewPageListResponse from the nested JSON array. The field
     * stays null when the key is absent.
     */
    private List<ArticleNewPageListResponse> articleList;

    /**
     * Empty input is rejected up front; any other failure is printed and gives null.
     */
    public static GetTopicArticleRecommendResponse getclazz(String jsonstr) {
        if (TextUtils.isEmpty(jsonstr)) {
            return null;
        }
        GetTopicArticleRecommendResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(jsonstr, GetTopicArticleRecommendResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * The catch returns null, so callers see null for empty input and for malformed JSON alike.
     */
    public static List<GetTopicArticleRecommendResponse> getclazz2(String jsonstr) {
        if (TextUtils.isEmpty(jsonstr)) {
            return null;
        }
        List<GetTopicArticleRecommendResponse> clazz = new ArrayList<GetTopicArticleRecommendResponse>();

        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<GetTopicArticleRecommendResponse>>() {
            }.getType();
            clazz = (List<GetTopicArticleRecommendResponse>) gson.fromJson(jsonstr, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clazz;
    }

    /**
     * Returns the stored list reference, which may be null.
     */
    public List<ArticleNewPageListResponse> getArticleList() {
        return articleList;
    }

    public String getIsAttentiond() {
        return isAttentiond;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setArticleList(List<ArticleNewPageListResponse> articleList) {
        this.articleList = articleList;
    }

    public void setIsAttentiond(String isAttentiond) {
        this.isAttentiond = isAttentiond;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

}
