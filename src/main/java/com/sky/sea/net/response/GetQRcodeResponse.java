/*
 * Holds one decoded JSON payload of five string fields and turns raw response text into it.
 * getclazz parses a single JSON object and getclazz2 a JSON array. Both return null for null
 * input, and each builds a fresh Gson that fills the private fields by reflection, so JSON keys
 * must match the field names exactly. The getters and setters only read and write those fields,
 * and nothing here checks their contents.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetQRcodeResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nickname;
    private String photo;
    private String ggc;
    private String qrurl;
    private String bkurl;

    /**
     * A parse failure is printed and swallowed, which leaves clazz null. Callers get null both for
     * null input and for malformed JSON, so they must check before use.
     */
    public static GetQRcodeResponse getclazz(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        GetQRcodeResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(jsonstr, GetQRcodeResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * Unlike getclazz, the catch returns null explicitly. On success the empty ArrayList is
     * replaced by whatever Gson builds, so a JSON text of [] yields an empty list rather than
     * null.
     */
    public static List<GetQRcodeResponse> getclazz2(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        List<GetQRcodeResponse> clazz = new ArrayList<GetQRcodeResponse>();

        try {
            Gson gson = new Gson();
            // Because of erasure, the anonymous TypeToken subclass is what keeps the element type,
            // so Gson creates GetQRcodeResponse objects instead of generic maps.
            Type listType = new TypeToken<List<GetQRcodeResponse>>() {
            }.getType();
            clazz = (List<GetQRcodeResponse>) gson.fromJson(jsonstr, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clazz;
    }


    /**
     * Record is a non-static inner class, so each instance is tied to an enclosing
     * GetQRcodeResponse.
     */
    public class Record implements Serializable {
        private String Description;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        @Override
        public String toString() {
            return "Record [Description=" + Description + "]";
        }
    }


    public String getBkurl() {
        return bkurl;
    }

    public String getGgc() {
        return ggc;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQrurl() {
        return qrurl;
    }

    public void setBkurl(String bkurl) {
        this.bkurl = bkurl;
    }

    public void setGgc(String ggc) {
        this.ggc = ggc;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQrurl(String qrurl) {
        this.qrurl = qrurl;
    }

    @Override
    public String toString() {
        return "GetQRcodeResponse{" +
                "nickname='" + nickname + '\'' +
                ", photo='" + photo + '\'' +
                ", ggc='" + ggc + '\'' +
                ", qrurl='" + qrurl + '\'' +
                ", bkurl='" + bkurl + '\'' +
                '}';
    }

    /**
     * Both this accessor and the one below return the same static constant. Gson excludes static
     * fields, so the constant never takes part in parsing.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
