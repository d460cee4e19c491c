/*
 * Wraps a JSON object whose item array holds GetMyPageMenuItemBean entries.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * The H5 page list (GetWapPageMenu): its entries under "item".
 */
public class GetMyPageMenuResponse implements Serializable {
    private List<GetMyPageMenuItemBean> item;

    /**
     * Parses one object, unlike GetMyPageMenuItemBean.getclazz2, which expects a bare array.
     * Errors give null.
     */
    public static GetMyPageMenuResponse getclazz2(String json) {
        try {
            return new Gson().fromJson(json, GetMyPageMenuResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<GetMyPageMenuItemBean> getItem() {
        return item;
    }
}
