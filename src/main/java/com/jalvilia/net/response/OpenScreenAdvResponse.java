/*
 * Describes one open-screen advert or popup: id, content, type, target URL, a rate, begin and end
 * times as text, flags for more popups and forced jumps, show and replay times, and an extra
 * string. getclazz parses one JSON object and getclazz2 a JSON array, both through JsonSerializer.
 * Null input gives null from both. A parse failure gives null from getclazz and an empty list from
 * getclazz2. Some setters return this for chaining and others return void, so only the chaining
 * ones can be strung together.
 */
package com.jalvilia.net.response;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

public class OpenScreenAdvResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    public String popid;

    private String popcontent;

    public String proptype;

    public String popurl;

    /**
     * Two setters write this field: setPoprate(long) returns this, while setPoprate(int) returns
     * void. A call such as setPoprate(3) picks the int overload by exact match and so cannot be
     * chained, while setPoprate(3L) can.
     */
    public long poprate;
    private int morePopup;
    private int mustJumpTo;
    private int openScreenShowTime;
    private int openScreenReplayTime;
    private String extra;

    /**
     * Kept as raw strings; nothing here parses or compares them.
     */
    public String begintime;
    public String endtime;

    public static OpenScreenAdvResponse getclazz(String json) {
        OpenScreenAdvResponse response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            response = gson.fromJson(json,OpenScreenAdvResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public static List<OpenScreenAdvResponse> getclazz2(String json) {
        List<OpenScreenAdvResponse> response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            // Replaced by the parsed list on success, but left as the empty result if fromJsonType
            // throws.
            response = new ArrayList<>();
            response = gson.fromJsonType(json,new TypeToken<List<OpenScreenAdvResponse>>(){
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getExtra() {
        return extra;
    }

    public int getMorePopup() {
        return morePopup;
    }

    public int getMustJumpTo() {
        return mustJumpTo;
    }

    public int getOpenScreenReplayTime() {
        return openScreenReplayTime;
    }

    public int getOpenScreenShowTime() {
        return openScreenShowTime;
    }

    public String getPopcontent() {
        return popcontent;
    }

    public String getPopid() {
        return popid;
    }

    public long getPoprate() {
        return poprate;
    }

    public String getPopurl() {
        return popurl;
    }

    public String getProptype() {
        return proptype;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Returns this so that calls like setMorePopup(1).setMustJumpTo(0) can be chained.
     */
    public OpenScreenAdvResponse setMorePopup(int morePopup) {
        this.morePopup = morePopup;
        return this;
    }

    public OpenScreenAdvResponse setMustJumpTo(int mustJumpTo) {
        this.mustJumpTo = mustJumpTo;
        return this;
    }

    public OpenScreenAdvResponse setOpenScreenReplayTime(int openScreenReplayTime) {
        this.openScreenReplayTime = openScreenReplayTime;
        return this;
    }

    public OpenScreenAdvResponse setOpenScreenShowTime(int openScreenShowTime) {
        this.openScreenShowTime = openScreenShowTime;
        return this;
    }

    public void setPopcontent(String popcontent) {
        this.popcontent = popcontent;
    }

    public void setPopid(String popid) {
        this.popid = popid;
    }

    public OpenScreenAdvResponse setPoprate(long poprate) {
        this.poprate = poprate;
        return this;
    }

    public void setPopurl(String popurl) {
        this.popurl = popurl;
    }

    public void setProptype(String proptype) {
        this.proptype = proptype;
    }

    @Override
    public String toString() {
        // The label reads AppPopupResponse, and morePopup, mustJumpTo, both screen times and extra
        // are not printed.
        return "AppPopupResponse{" +
                "popid='" + popid + '\'' +
                ", popcontent='" + popcontent + '\'' +
                ", proptype='" + proptype + '\'' +
                ", popurl='" + popurl + '\'' +
                ", poprate=" + poprate +
                ", begintime='" + begintime + '\'' +
                ", endtime='" + endtime + '\'' +
                '}';
    }

    /**
     * Widens the int into the long field; see the note on poprate for which overload a call picks.
     */
    public void setPoprate(int poprate) {
        this.poprate = poprate;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
