/*
 * Parses a task list reply from JSON into taskList, where each item carries id, title, tag, link,
 * jump target, photo and extra text as strings.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;
import java.util.List;

import json.JsonSerializer;

public class QueryShiWanListResponse implements Serializable {

    public List<ShiWanTaskItem> taskList;

    /**
     * Returns null on null input or when the serializer throws, after printing the stack trace.
     */
    public static QueryShiWanListResponse getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, QueryShiWanListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing response
     * object.
     */
    public class ShiWanTaskItem implements Serializable{

        public String taskId;
        public String taskTitle;
        public String taskTag;
        public String url;
        public String jumpTo;
        public String photo;
        public String extra;

    }

}
