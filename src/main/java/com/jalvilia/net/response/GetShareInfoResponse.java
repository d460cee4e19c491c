/*
 * Holds one share-info reply that can be written with Java serialization: a code, a name, a state,
 * a share content type and a list of GetShareInfoItemBean entries. The static getclazz turns a
 * JSON object into one instance, and getclazz2 turns a JSON array into a list, both through
 * JsonSerializer. Each returns null for null input, and also null when parsing throws, after
 * printing the stack trace. The list is read and replaced through getItme and setItme.
 */
package com.jalvilia.net.response;

import com.google.gson.reflect.TypeToken;
import com.sky.sea.net.response.GetShareInfoItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

public class GetShareInfoResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    /**
     * Both constructors leave state as the empty string and sharecontenttype as "-1" rather than
     * null, so callers that read them before parsing or setting see these values.
     */
    private String state="";
    private String sharecontenttype="-1";

    public GetShareInfoResponse() {
    }

    public static GetShareInfoResponse getclazz(String json) {
        GetShareInfoResponse response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            response = gson.fromJson(json, GetShareInfoResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Starts as an empty list, so getItme gives a non-null list until setItme replaces it.
     */
    public List<GetShareInfoItemBean> item = new ArrayList<>();
    public static List<GetShareInfoResponse> getclazz2(String json) {
        List<GetShareInfoResponse> response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            // The anonymous TypeToken subclass keeps the element type List<GetShareInfoResponse>
            // at run time, which a plain List.class would lose.
            response = gson.fromJsonType(json, new TypeToken<List<GetShareInfoResponse>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public String getCode() {
        return code;
    }

    public List<GetShareInfoItemBean> getItme() {
        return item;
    }

    public String getName() {
        return name;
    }

    public String getSharecontenttype() {
        return sharecontenttype;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItme(List<GetShareInfoItemBean> item) {
        this.item = item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSharecontenttype(String sharecontenttype) {
        this.sharecontenttype = sharecontenttype;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "GetShareInfoResponse{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", state='" + state + '\'' +
                ", sharecontenttype='" + sharecontenttype + '\'' +
                ", item=" + item +
                '}';
    }

    /**
     * Sets only code and name; the other fields keep their initial values.
     */
    public GetShareInfoResponse(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
