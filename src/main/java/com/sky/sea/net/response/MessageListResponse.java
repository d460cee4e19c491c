/*
 * Parses a JSON array of messages into a list. Each message keeps its id, read flag, target, extra
 * data, title, content and time as strings. Only the read flag has a setter, which lets the app
 * mark a message read locally.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * A message to the reader, where it leads, and whether it was read.
 */
public class MessageListResponse implements Serializable {
    private String messageid;
    private String isread;
    private String jumpto;
    private String jumpurl;
    private String extra;
    private String title;
    private String content;
    private String createtime;

    /**
     * The TypeToken keeps the element type. Any exception returns null.
     */
    public static List<MessageListResponse> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<MessageListResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getMessageid() {
        return messageid;
    }

    public String getIsread() {
        return isread;
    }

    /**
     * Changes only this object, and the string is stored exactly as given.
     */
    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getJumpto() {
        return jumpto;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public String getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
