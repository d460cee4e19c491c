/*
 * Decodes a payload that holds a single text value. getclazz reads an array of such records and
 * getclazz2 one record. Both return null for null input or failed parsing.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetShowTextConfigResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Read and written through getTextvaluel and setTextvaluel. Gson fills it from the JSON key
     * textvalue, because it uses the field name and not the accessor names.
     */
    private String textvalue;

    /**
     * The catch returns null, so a non-null result always comes from a successful parse, which may
     * be an empty list for [].
     */
    public static List<GetShowTextConfigResponse> getclazz(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        List<GetShowTextConfigResponse> clazz = new ArrayList<GetShowTextConfigResponse>();

        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<GetShowTextConfigResponse>>() {
            }.getType();
            clazz = (List<GetShowTextConfigResponse>) gson.fromJson(jsonstr, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clazz;
    }

    /**
     * A parse error is printed and leaves clazz null, which is then returned.
     */
    public static GetShowTextConfigResponse getclazz2(String jsonstr) {
        if (jsonstr == null) {
            return null;
        }
        GetShowTextConfigResponse clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(jsonstr, GetShowTextConfigResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    public String getTextvaluel() {
        return textvalue;
    }

    public void setTextvaluel(String value) {
        this.textvalue = value;
    }

    @Override
    public String toString() {
        return "GetGroupinfoResponse{" +
                "textvalue='" + textvalue + '\'' +
                '}';
    }
}
