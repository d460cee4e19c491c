/*
 * Decodes a page of TopicHotDiscussListResponse items plus a pageTime string. getclazz reads one
 * object and getclazz2 an array, each with its own Gson instance, and both return null for null
 * input.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetTopicHotDiscussListResponse implements Serializable {

    /**
     * Stored as the raw string from the JSON; nothing here parses or compares it.
     */
    private String pageTime;
    private List<TopicHotDiscussListResponse> articleList;

    /**
     * A parse failure is printed and also yields null, since clazz is never assigned.
     */
    public static GetTopicHotDiscussListResponse getclazz(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        GetTopicHotDiscussListResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(jsonstr, GetTopicHotDiscussListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * Failure returns null from the catch rather than the empty starting list.
     */
    public static List<GetTopicHotDiscussListResponse> getclazz2(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        List<GetTopicHotDiscussListResponse> clazz = new ArrayList<GetTopicHotDiscussListResponse>();

        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<GetTopicHotDiscussListResponse>>() {
            }.getType();
            clazz = (List<GetTopicHotDiscussListResponse>) gson.fromJson(jsonstr, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clazz;
    }

    /**
     * Returns the stored reference, which is null when the JSON had no articleList key.
     */
    public List<TopicHotDiscussListResponse> getArticleList() {
        return articleList;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setArticleList(List<TopicHotDiscussListResponse> articleList) {
        this.articleList = articleList;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

}
