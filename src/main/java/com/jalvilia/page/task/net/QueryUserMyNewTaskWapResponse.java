/*
 * Parses a new-user task reply from JSON: total gold, progress count and a local time window, plus
 * itemList with per-task gold, counts, remaining seconds and an int task state.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;
import java.util.List;

import json.JsonSerializer;

public class QueryUserMyNewTaskWapResponse implements Serializable {

    public String totalGold;
    public String processNum;
    public String endTimeLocal;
    public String beginTimeLocal;
    public List<NewTaskItem> itemList;

    /**
     * Null input or a thrown parse error yields null.
     */
    public static QueryUserMyNewTaskWapResponse getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, QueryUserMyNewTaskWapResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the daily item, remainSecond and taskState are ints while gold, plannum and
     * completenum stay strings.
     */
    public class NewTaskItem implements Serializable{

        public String taskinro;
        public String tag;
        public boolean isOpen;
        public String userid;
        public String gold;
        public String jumpType;
        public String plannum;
        public String tasktitle;
        public String taskid;
        public String testTaskId;
        public String type;
        public String completenum;
        public int remainSecond;
        public int taskState;



    }
}
