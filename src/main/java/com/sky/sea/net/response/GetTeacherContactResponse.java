/*
 * Decodes a contact record of five strings from JSON: user id, a ggcode value, nickname, and qq
 * and wechat handles. getclazz reads one object and getclazz2 an array, and both return null for
 * null input. Gson sets the private fields by name, so absent keys leave fields null.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetTeacherContactResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userid;
    private String ggcode;
    private String nickname;
    private String qq;
    private String wechat;

    /**
     * Errors are printed and swallowed, so null means either missing input or bad JSON.
     */
    public static GetTeacherContactResponse getclazz(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        GetTeacherContactResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(jsonstr, GetTeacherContactResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * On success the empty starting list is discarded. It is never returned on failure, where null
     * comes back instead.
     */
    public static List<GetTeacherContactResponse> getclazz2(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        List<GetTeacherContactResponse> clazz = new ArrayList<GetTeacherContactResponse>();

        try {
            Gson gson = new Gson();
            // The TypeToken subclass preserves the List element type for Gson.
            Type listType = new TypeToken<List<GetTeacherContactResponse>>() {
            }.getType();
            clazz = (List<GetTeacherContactResponse>) gson.fromJson(jsonstr, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clazz;
    }

    public String getGgcode() {
        return ggcode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQq() {
        return qq;
    }

    public String getUserid() {
        return userid;
    }

    public String getWechat() {
        return wechat;
    }

    public void setGgcode(String ggcode) {
        this.ggcode = ggcode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Prints every field in declaration order, with null for unset values.
     */
    @Override
    public String toString() {
        return "GetTeacherContactResponse [userid=" + userid + ", ggcode=" + ggcode + ", nickname=" + nickname + ", qq=" + qq + ", wechat=" + wechat + "]";
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
