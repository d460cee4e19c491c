/*
 * Parses one page of the reader's topics into a list of GetMyChatRoomListItem plus a cursor
 * string.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A page of the reader's topics and the cursor of the next one.
 */
public class GetMyChatRoomListResponse implements Serializable {
    private String lastPageData;
    private List<GetMyChatRoomListItem> data;

    /**
     * Returns null on any parse error. A missing data key makes getData return null.
     */
    public static GetMyChatRoomListResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetMyChatRoomListResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLastPageData() {
        return lastPageData;
    }

    public List<GetMyChatRoomListItem> getData() {
        return data;
    }
}
