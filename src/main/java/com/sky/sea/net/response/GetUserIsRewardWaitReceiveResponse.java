package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * Whether a reward waits to be collected (the gold box shows).
 */
public class GetUserIsRewardWaitReceiveResponse implements Serializable {
    private String isShowImg;

    public static GetUserIsRewardWaitReceiveResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetUserIsRewardWaitReceiveResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getIsShowImg() {
        return isShowImg;
    }
}
