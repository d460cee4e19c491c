/*
 * Holds one ad placement's settings read from JSON, together with static parsers that build either
 * one record or a list of them. Both parsers return null when the input is null or when parsing
 * throws, and they print the stack trace in that case. Flags and rates such as enableflag and
 * pinlv are kept as strings, so callers compare them as text. item lets a placement contain
 * further placements of the same type.
 */
package com.belsavan.ad;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

public class AdListPositionResponse implements Serializable {
    public String adPositionName;
    private String adpositioncode;
    private String adresappid;
    private String adresourceid;
    private String adrespositionid;
    private long displayinterval;
    private String enableflag;
    private List<AdListPositionResponse> item;
    private String nummax;
    private String nummin;
    private String pinlv;
    /**
     * Set to 1 when an object is constructed. No setter exists, so only this initializer or the
     * parser's field filling decides the value.
     */
    private int usedMainFlowState = 1;

    public static AdListPositionResponse getclazz(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new JsonSerializer().fromJson(str, AdListPositionResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses a JSON array into a list of placements. A null result means either the input was null
     * or parsing failed.
     */
    public static List<AdListPositionResponse> getclazz2(String str) {
        if (str == null) {
            return null;
        }
        try {
            JsonSerializer gsonUtils = new JsonSerializer();
            new ArrayList<>();
            // The anonymous TypeToken subclass keeps the element type List<AdListPositionResponse>
            // at runtime, so the parser knows what to build. The raw List cast then fits the
            // declared return type.
            return (List) gsonUtils.fromJson(str, new TypeToken<List<AdListPositionResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public long getDisplayinterval() {
        return this.displayinterval;
    }

    public void setAdrespositionid(String str) {
        this.adrespositionid = str;
    }

    public void setAdresourceid(String str) {
        this.adresourceid = str;
    }

    public void setNummin(String str) {
        this.nummin = str;
    }

    public void setNummax(String str) {
        this.nummax = str;
    }

    public void setAdresappid(String str) {
        this.adresappid = str;
    }

    public String getAdpositioncode() {
        return this.adpositioncode;
    }

    public void setAdpositioncode(String str) {
        this.adpositioncode = str;
    }

    public String getPinlv() {
        return this.pinlv;
    }

    public void setPinlv(String str) {
        this.pinlv = str;
    }

    public String getEnableflag() {
        return this.enableflag;
    }

    public void setEnableflag(String str) {
        this.enableflag = str;
    }

    public List<AdListPositionResponse> getItem() {
        return this.item;
    }

    public void setItem(List<AdListPositionResponse> list) {
        this.item = list;
    }

    public String getAdrespositionid() {
        return this.adrespositionid;
    }

    public String getAdresourceid() {
        return this.adresourceid;
    }

    public String getNummin() {
        return this.nummin;
    }

    public String getNummax() {
        return this.nummax;
    }

    public String getAdresappid() {
        return this.adresappid;
    }

    public int getUsedMainFlowState() {
        return this.usedMainFlowState;
    }
}
