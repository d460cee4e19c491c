/*
 * Holds an opt-in confirmation reply with its phone, link, WhatsApp URL and region code fields,
 * all plain strings built from JSON text by getclazz.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;

import json.JsonSerializer;

public class ConfirmOptinListResponse implements Serializable {

    public String isOptIn;
    public String defaultPhone;
    public String linkUrl;
    public String whatsappUrl;
    public String mobileRegionCode;
    /**
     * Returns null for null input or when parsing throws; the exception is only printed, so
     * callers must check for null.
     */
    public static ConfirmOptinListResponse getclazz(String jsonStr) {
        if (jsonStr == null)
            return null;
        try {
            JsonSerializer gson = new JsonSerializer();

            return gson.fromJson(jsonStr, ConfirmOptinListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
