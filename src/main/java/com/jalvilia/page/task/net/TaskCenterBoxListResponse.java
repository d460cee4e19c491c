/*
 * Parses a gift-box list reply from JSON into boxList, where each box has an order number, receive
 * type, reward type and amount fields, a local time window and an open flag.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;
import java.util.List;

import json.JsonSerializer;

public class TaskCenterBoxListResponse implements Serializable {

    public List<TaskGiftBox> boxList;

    /**
     * Gives null for null text or any exception from the serializer, whose stack trace is printed.
     */
    public static TaskCenterBoxListResponse getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, TaskCenterBoxListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * orderNo and receiveType are ints; every reward amount, gold and id value stays a string, and
     * rewardGold and rewardGoldStr are separate fields.
     */
    public class TaskGiftBox implements Serializable {

        public String taskId;
        public int orderNo;
        public int receiveType;
        public String rewardBoxType;
        public String content;
        public String rewardAmount;
        public String gold;
        public String localBeginTime;
        public String localEndTime;
        public boolean isOpen;
        public String id;
        public String monetaryUnit;
        public String rewardType;
        public String sendRewardType;
        public String taskIssueId;
        public String rewardId;
        public String rewardContent;
        public String rewardGoldStr;
        public String rewardGold;


    }
}
