/*
 * Parses a time-limited task reply from JSON into a total gold string and itemList, where each
 * item has its own local begin and end time, counts, link and open flag.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;
import java.util.List;

import json.JsonSerializer;

public class QueryXianShiTaskWapResponse implements Serializable {


    public String totalGold;
    public List<TimeLimiterTaskItem> itemList;

    /**
     * Returns null for null input or when parsing throws; the exception is printed.
     */
    public static QueryXianShiTaskWapResponse getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, QueryXianShiTaskWapResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each item carries its own beginTimeLocal and endTimeLocal strings, so every task can have a
     * different window from the others.
     */
    public class TimeLimiterTaskItem implements Serializable{

        public String timeLimtType;
        public String beginTimeLocal;
        public String endTimeLocal;
        public String tag;
        public String gold;
        public String tasktitle;
        public String userid;
        public String taskid;
        public String taskinro;
        public String type;
        public String completenum;
        public String plannum;
        public String linkurl;
        public boolean isOpen;


    }
}
