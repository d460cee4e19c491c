/*
 * Carries one entry of share data as ten string fields, decoded by Gson from a JSON object
 * (getclazz) or a JSON array (getclazz2). The fields are public and also have plain getters and
 * setters, so both routes reach the same value. GetShareInfoResponse uses it as the element type
 * of its item list. There Gson builds each entry through the no-argument constructor and then sets
 * the fields by name.
 */
package com.sky.sea.net.response;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetShareInfoItemBean implements Serializable {

    private static final long serialVersionUID = 1L;



    /**
     * Each JSON key is matched to the field with exactly the same name, so renaming a field
     * changes which key it reads.
     */
    public String remark;
    public String shareurl;
    public String sharetext;
    public String sharetextopen;
    public String sharemiddleurl;
    public String url;
    public String tesat;
    public String sapp;
    public String tp;
    public String tb;

    /**
     * Null input returns null at once. Malformed JSON is printed and also yields null, because
     * clazz is never assigned.
     */
    public static GetShareInfoItemBean getclazz(String res) {
        if (res == null) {
            return null;
        }
        GetShareInfoItemBean clazz = null;

        try {
            Gson gson = new Gson();
            clazz = gson.fromJson(res, GetShareInfoItemBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * The empty ArrayList is only a starting value; both failure exits return null. An empty list
     * therefore comes back only for a JSON array with no entries.
     */
    public static List<GetShareInfoItemBean> getclazz2(String res) {
        if (res == null) {
            return null;
        }
        List<GetShareInfoItemBean> responses = new ArrayList<GetShareInfoItemBean>();
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type past erasure, so the
            // entries are built as GetShareInfoItemBean.
            Type listType = new TypeToken<List<GetShareInfoItemBean>>() {
            }.getType();
            responses = gson.fromJson(res, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return responses;
    }

    /**
     * Gson calls this no-argument constructor to create each instance before it sets the fields.
     */
    public GetShareInfoItemBean() {
    }

    public String getRemark() {
        return remark;
    }

    public String getSapp() {
        return sapp;
    }

    public String getSharemiddleurl() {
        return sharemiddleurl;
    }

    public String getSharetext() {
        return sharetext;
    }

    public String getSharetextopen() {
        return sharetextopen;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getTb() {
        return tb;
    }

    public String getTesat() {
        return tesat;
    }

    public String getTp() {
        return tp;
    }

    public String getUrl() {
        return url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSapp(String sapp) {
        this.sapp = sapp;
    }

    public void setSharemiddleurl(String sharemiddleurl) {
        this.sharemiddleurl = sharemiddleurl;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }

    public void setSharetextopen(String sharetextopen) {
        this.sharetextopen = sharetextopen;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public void setTesat(String tesat) {
        this.tesat = tesat;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints url and the short-named fields first, then the share fields. A null field shows as
     * the text null inside quotes, for example url='null'.
     */
    @Override
    public String toString() {
        return "GetShareInfoItemBean{" +
                "url='" + url + '\'' +
                ", tesat='" + tesat + '\'' +
                ", sapp='" + sapp + '\'' +
                ", tp='" + tp + '\'' +
                ", tb='" + tb + '\'' +
                ", remark='" + remark + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", sharetext='" + sharetext + '\'' +
                ", sharetextopen='" + sharetextopen + '\'' +
                ", sharemiddleurl='" + sharemiddleurl + '\'' +
                '}';
    }

    /**
     * Returns the static serial constant, which Gson skips because static fields are excluded from
     * parsing.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
