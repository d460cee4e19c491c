/*
 * Parses a daily task list reply from JSON into list, where each item keeps counts and gold as
 * strings, isOpen and canClick as flags and a long countdown.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;
import java.util.List;

import json.JsonSerializer;

public
class QueryUserMyDailyTaskWapResponse implements Serializable {
    public List<DailyTaskItem> list;

    /**
     * Returns null for null text or when the serializer throws, after printing the stack trace.
     */
    public static QueryUserMyDailyTaskWapResponse getclazz(String jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            return gson.fromJson(jsonStr, QueryUserMyDailyTaskWapResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Numeric-looking values such as gold, plannum and completenum arrive as strings, so any
     * arithmetic on them needs parsing first.
     */
    public class DailyTaskItem implements Serializable {
        public String gold;
        public String plannum;
        public String taskinro;
        public String tag;
        public String completenum;
        public String url;
        public boolean isOpen;
        public String userid;
        public String tasktitle;
        public String jumto;
        public String type;
        public String taskid;
        public boolean canClick;
        public long countdowntime;
    }
}
