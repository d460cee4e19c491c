package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The newest version: its code (a number), how to update, and the H5 cache version.
 */
public class CheckVersionResponse implements Serializable {
    public String code;
    public String updatetype;
    public String apkurl;
    public String url;
    public String isShowWindow;
    public String important;
    public String name;
    public String intro;
    public String rewardGold;
    public String h5Version;
    public String h5CacheClearState;

    public static CheckVersionResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, CheckVersionResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
