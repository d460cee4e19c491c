/*
 * Holds one entry of a notice list: an article id, title, summary, display and entry URLs, a
 * photo, read and jump-to strings, the creation time both raw and formatted, and an extra string.
 * getclazz parses one JSON object and getclazz2 a JSON array, both through JsonSerializer. Null
 * input makes either method return null. When parsing throws, getclazz returns null, but getclazz2
 * returns the empty list it made before parsing. Unlike the other replies here, this class does
 * not implement Serializable.
 */
package com.jalvilia.net.response;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

public class NoticePageListResponse {

    /**
     * articleid starts as the empty string while every other field starts as null, so an id check
     * before parsing or setting sees "" rather than null.
     */
    private String articleid="";
    private String title;
    private String summary;
    private String showurl;
    private String photo;
    private String enterurl;
    private String isread;
    private String jumpto;
    private String createtime;
    private String extra;
    private String createtimeformat;

    public static NoticePageListResponse getclazz(String json) {
        NoticePageListResponse clazz = null;
        if (json == null) {
            return clazz;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            // Any exception from parsing is caught below, so a bad string gives null rather than
            // an exception.
            clazz = gson.fromJson(json,NoticePageListResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return clazz;
    }

    public static List<NoticePageListResponse> getclazz2(String json) {
        List<NoticePageListResponse> clazz = null;
        if (json == null) {
            return clazz;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            // This empty list is replaced by the parse result on success, but stays as the return
            // value if fromJsonType throws, so callers get an empty list instead of null for
            // unparsable text.
            clazz = new ArrayList<>();
            clazz = gson.fromJsonType(json,new TypeToken<List<NoticePageListResponse>>(){
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return clazz;
    }

    public String getArticleid() {
        return articleid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreatetimeformat() {
        return createtimeformat;
    }

    public String getEnterurl() {
        return enterurl;
    }

    public String getExtra() {
        return extra;
    }

    public String getIsread() {
        return isread;
    }

    public String getJumpto() {
        return jumpto;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShowurl() {
        return showurl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatetimeformat(String createtimeformat) {
        this.createtimeformat = createtimeformat;
    }

    public void setEnterurl(String enterurl) {
        this.enterurl = enterurl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public void setJumpto(String jumpto) {
        this.jumpto = jumpto;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setShowurl(String showurl) {
        this.showurl = showurl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The label reads ArticlePageListResponse rather than the class name, and extra is left
        // out, so logs of this object show neither.
        return "ArticlePageListResponse{" +
                "articleid='" + articleid + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", showurl='" + showurl + '\'' +
                ", photo='" + photo + '\'' +
                ", enterurl='" + enterurl + '\'' +
                ", isread='" + isread + '\'' +
                ", jumpto='" + jumpto + '\'' +
                ", createtime='" + createtime + '\'' +
                ", createtimeformat='" + createtimeformat + '\'' +
                '}';
    }
}
