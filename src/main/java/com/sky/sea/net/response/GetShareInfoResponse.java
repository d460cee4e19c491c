/*
 * Decodes a share-info response made of a code, a name, a state, a content-type string and a list
 * of GetShareInfoItemBean entries. getclazz reads one object and getclazz2 an array. Gson creates
 * instances with the no-argument constructor, so the field initializers run first and any key
 * missing from the JSON keeps its default. The two-argument constructor sets only code and name,
 * for instances built in code.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetShareInfoResponse implements Serializable {

    private static final long serialVersionUID = 1L;





    private String code;
    private String name;
    /**
     * The defaults are state as an empty string and sharecontenttype as "-1". For example, parsing
     * {"code":"1"} yields state "" and sharecontenttype "-1" rather than nulls.
     */
    private String state = "";
    private String sharecontenttype = "-1";

    /**
     * Returns null for null input or a parse error, since clazz stays null when the catch runs.
     */
    public static GetShareInfoResponse getclazz(String res) {
        if (res == null) {
            return null;
        }
        GetShareInfoResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(res, GetShareInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * The catch returns null, so an empty list results only from an empty JSON array.
     */
    public static List<GetShareInfoResponse> getclazz2(String res) {
        if (res == null) {
            return null;
        }
        List<GetShareInfoResponse> responses = new ArrayList<GetShareInfoResponse>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<GetShareInfoResponse>>() {
            }.getType();
            responses = gson.fromJson(res, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return responses;
    }

    public GetShareInfoResponse(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public GetShareInfoResponse() {
    }


    /**
     * Filled from the JSON key item. It starts as an empty list, so getItme returns a non-null
     * list when that key is absent.
     */
    public List<GetShareInfoItemBean> item = new ArrayList<>();

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's item list.
     */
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

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
