/*
 * Holds a date, a user id and a click count, and converts them to and from JSON through a
 * JsonMapper that getclazz and toJson each create anew on every call. Neither conversion throws:
 * each catches any exception, prints its stack trace and falls back to null or an empty string.
 */
package com.sky.sea.net;

import common.json.core.JsonMapper;

public class ArticleClickBean {
    public String date;
    public String userid;
    /**
     * Starts at 0 on a new instance until it is set.
     */
    public int clicksum;


    public static ArticleClickBean getclazz(final String json) {
        if (json == null) {
            return null;
        } else {
            try {
                final JsonMapper gson = new JsonMapper();
                final ArticleClickBean mine = gson.fromJson(json, ArticleClickBean.class);
                return mine;
            } catch (final Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public String toJson() {
        try {
            final JsonMapper gson = new JsonMapper();
            String json = gson.toJson(this);
            return json;
        } catch (final Exception e) {
            e.printStackTrace();
            // Callers get an empty string rather than null on failure, so an empty result means
            // serialization threw.
            return "";
        }
    }

    public int getClicksum() {
        return clicksum;
    }

    public String getDate() {
        return date;
    }

    public String getUserid() {
        return userid;
    }

    public void setClicksum(int clicksum) {
        this.clicksum = clicksum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "ArticleClickBean{" +
                "date='" + date + '\'' +
                ", userid='" + userid + '\'' +
                ", clicksum=" + clicksum +
                '}';
    }
}
