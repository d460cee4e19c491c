package com.sky.sea.push;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A push message's body: type says which screen it opens (1 and 2 open url), extra carries that screen's data.
 */
public class PushMessageResponse implements Serializable {
    private String type;
    private String url;
    private String extra;

    public static PushMessageResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, PushMessageResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }
}
