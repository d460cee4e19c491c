package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * One start-up config entry: a key and its value (numbers as text), with the texts some entries carry.
 */
public class GetConfignformationResponse implements Serializable {
    public String configkey;
    public String configvalue;
    public String clickgoldStr;
    public String title;
    public String content;

    public static List<GetConfignformationResponse> getclazz(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<GetConfignformationResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
