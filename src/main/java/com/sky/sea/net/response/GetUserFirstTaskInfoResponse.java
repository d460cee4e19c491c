/*
 * Parses an object whose taskInfo array is read into GetHomePageFloatInfoResponse items, reusing
 * that type's title and reward fields.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * The new user's first tasks.
 */
public class GetUserFirstTaskInfoResponse implements Serializable {
    private List<GetHomePageFloatInfoResponse> taskInfo;

    /**
     * Returns null on any parse error.
     */
    public static GetUserFirstTaskInfoResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetUserFirstTaskInfoResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<GetHomePageFloatInfoResponse> getTaskInfo() {
        return taskInfo;
    }
}
