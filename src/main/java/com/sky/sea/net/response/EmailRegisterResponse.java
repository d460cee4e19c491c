/*
 * Parses a title and content pair from a JSON object. Absent keys leave the public fields null.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The tip the server shows instead of registering (code 5003).
 */
public class EmailRegisterResponse implements Serializable {
    public String title;
    public String content;

    /**
     * Any parse error yields null.
     */
    public static EmailRegisterResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, EmailRegisterResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
