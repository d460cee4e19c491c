/*
 * Carries a list of Banner items that getclazz reads from JSON text.
 */
package com.jalvilia.page.task.net;

import com.jalvilia.net.response.Banner;

import java.io.Serializable;
import java.util.List;

import json.JsonSerializer;

public class FindBannerListResponse implements Serializable {

    /**
     * Gives null for null text or for any exception from the serializer, whose stack trace is
     * printed and otherwise swallowed.
     */
    public static FindBannerListResponse getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, FindBannerListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<Banner> bannerItem;




}
