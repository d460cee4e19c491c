/*
 * Holds the banner's five string fields, each public and also wrapped by a getter and setter over
 * that same field. No field has a default or a check, so any of them may be null when read.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** A banner: its picture and where a tap leads (type, jumpurl, extra as DeepLinkRouter reads them). */
public class Banner implements Serializable {
    public String bannerId;
    public String imageUrl;
    /**
     * type is a String, not a number, so it must be compared as text.
     */
    public String type;
    public String jumpurl;
    public String extra;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
