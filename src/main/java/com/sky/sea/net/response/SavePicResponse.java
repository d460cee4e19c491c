/*
 * Parses an upload result's image address from a JSON object.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * Where an uploaded picture is now.
 */
public class SavePicResponse implements Serializable {
    private String imageurl;

    /**
     * Returns null when Gson throws. A missing imageurl key makes the getter return null.
     */
    public static SavePicResponse getclazz1(String json) {
        try {
            return new Gson().fromJson(json, SavePicResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getImageurl() {
        return imageurl;
    }
}
