/*
 * Parses the floating task's title and reward text. The same type is also the element of
 * GetUserFirstTaskInfoResponse's task list.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The home tab's floating task: its title and reward.
 */
public class GetHomePageFloatInfoResponse implements Serializable {
    private String taskTitle;
    private String rewardGold;

    /**
     * Any Gson exception is caught and null is returned.
     */
    public static GetHomePageFloatInfoResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetHomePageFloatInfoResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getRewardGold() {
        return rewardGold;
    }
}
