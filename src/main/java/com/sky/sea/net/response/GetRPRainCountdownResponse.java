/*
 * Decodes a group record from response JSON: string time fields plus a numeric group type.
 * getclazz reads a JSON array and getclazz2 a single object. The fields are public, so callers
 * read them directly, and Gson fills them by name through reflection.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetRPRainCountdownResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String groupid;
    public String groupname;
    public String begintime;
    public String endtime;
    public String nowtime;
    /**
     * This is a boxed Integer, so an absent key leaves grouptype null rather than 0. Unboxing it
     * without a check throws a NullPointerException.
     */
    public Integer grouptype;

    /**
     * Returns null for null input or for any parse error. Otherwise the list Gson returns replaces
     * the initial empty one, so [] gives an empty list.
     */
    public static List<GetRPRainCountdownResponse> getclazz(String res) {
        if (res == null) {
            return null;
        }
        List<GetRPRainCountdownResponse> responses = new ArrayList<GetRPRainCountdownResponse>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<GetRPRainCountdownResponse>>() {
            }.getType();
            responses = gson.fromJson(res, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return responses;
    }

    /**
     * Errors are printed, and the still-null clazz is returned.
     */
    public static GetRPRainCountdownResponse getclazz2(String res) {
        if (res == null) {
            return null;
        }
        GetRPRainCountdownResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(res, GetRPRainCountdownResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    @Override
    public String toString() {
        return "GetRPRainCountdownResponse{" +
                "groupid='" + groupid + '\'' +
                ", groupname='" + groupname + '\'' +
                ", begintime='" + begintime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", nowtime='" + nowtime + '\'' +
                ", grouptype=" + grouptype +
                '}';
    }
}
