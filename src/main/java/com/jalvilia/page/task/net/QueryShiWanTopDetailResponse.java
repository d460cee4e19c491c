/*
 * Parses a ranking-detail reply from JSON: the time window, reward rule, totals and link as
 * strings, system time and countdown as longs, plus lists of reward tiers and top users.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;
import java.util.List;

import json.JsonSerializer;

public class QueryShiWanTopDetailResponse implements Serializable {


    public String beginTimeLocal;
    public String endTimeLocal;
    public long systemTime;
    public long countDownTime;
    public String taskId;
    public String taskRule;
    public String totalReward;
    public String monetaryUnit;
    public String tragetNum;
    public String linkUrl;
    public List<RewardItem> rewardItems;
    public List<ShiWanTaskItem> topItems;

    /**
     * Null input or any exception while parsing gives null; the exception is printed.
     */
    public static QueryShiWanTopDetailResponse getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, QueryShiWanTopDetailResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One reward tier, holding gold and plannum as longs rather than strings.
     */
    public class RewardItem implements Serializable {

        public long gold;
        public long plannum;

    }

    /**
     * Shares its name with the item class in QueryShiWanListResponse but holds user fields (photo,
     * nick name, id, sex, total gold), not task fields.
     */
    public class ShiWanTaskItem implements Serializable {

        public String photo;
        public String nickName;
        public String userId;
        public String sex;
        public String totalGold;

    }
}
