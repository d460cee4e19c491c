/*
 * Built from JSON by getclazz, which returns null instead of throwing when the JSON is malformed.
 * Gson also returns null for an empty string, so callers must check for null. The fields have no
 * setters, so the parsed values stay as the server sent them.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * Whether the login page shows the contact links, and the links (config app_login_page_contact_control).
 */
public class AppLoginPageContactResponse implements Serializable {
    private String isShowContact;
    private String whatsApp;
    private String line;

    public static AppLoginPageContactResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, AppLoginPageContactResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getIsShowContact() {
        return isShowContact;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public String getLine() {
        return line;
    }
}
