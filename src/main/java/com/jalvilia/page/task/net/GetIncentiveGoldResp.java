/*
 * Holds the incentive gold reply, whose incentiveGolds string TaskActivity splits on commas into
 * one reward amount per video.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;

import json.JsonSerializer;

public class GetIncentiveGoldResp  implements Serializable {


    public String incentiveGolds;


    /**
     * Null input or a thrown parse error yields null.
     */
    public static GetIncentiveGoldResp getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, GetIncentiveGoldResp.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
