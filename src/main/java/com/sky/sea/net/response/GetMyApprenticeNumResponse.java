package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * How many invited friends are new, and whether the invite tab shows a dot.
 */
public class GetMyApprenticeNumResponse implements Serializable {
    private String totalnum;
    private String isShowRedHot;

    public static GetMyApprenticeNumResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetMyApprenticeNumResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getTotalnum() {
        return totalnum;
    }

    public String getIsShowRedHot() {
        return isShowRedHot;
    }
}
