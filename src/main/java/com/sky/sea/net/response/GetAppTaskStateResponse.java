/*
 * Reads the task-centre state from one JSON object into five string fields. The static method
 * parses a single object, not a list.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The task centre's state: the red dot, the video reward and its countdown.
 */
public class GetAppTaskStateResponse implements Serializable {
    private String taskRedPointState;
    private String adcolonyFlag;
    private String adcolonyGold;
    private String isViewTime;
    private String ttl;

    /**
     * A Gson failure returns null. The flag, gold and countdown values arrive as text, and the
     * caller must convert them.
     */
    public static GetAppTaskStateResponse getclazz2(String json) {
        try {
            return new Gson().fromJson(json, GetAppTaskStateResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getTaskRedPointState() {
        return taskRedPointState;
    }

    public String getAdcolonyFlag() {
        return adcolonyFlag;
    }

    public String getAdcolonyGold() {
        return adcolonyGold;
    }

    public String getIsViewTime() {
        return isViewTime;
    }

    public String getTtl() {
        return ttl;
    }
}
