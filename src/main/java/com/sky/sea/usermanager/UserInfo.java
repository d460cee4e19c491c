/*
 * Parses the signed-in user's JSON into a serializable object of string fields. Its static factory
 * turns bad input into null rather than an exception. Most fields are read-only after parsing, but
 * a few have setters and can be changed on an already parsed object.
 */
package com.sky.sea.usermanager;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The signed-in user as GetMyInfo and the login calls return it.
 */
public class UserInfo implements Serializable {

    /**
     * A fixed serial version keeps Java-serialized copies readable after fields are added or
     * removed; changing it makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Gson matches JSON keys to these field names exactly, with no renaming annotation, so
     * renaming a field silently leaves it null after parsing. Every field is a String, including
     * counts such as the gold amounts and flags such as the red-dot fields.
     */
    private String userid;
    private String userAppToken;
    private String state;
    private String restricturl;
    private String restrictstate;
    private String isshowrestrictpage;
    private String parentflag;
    private String nickname;
    private String email;
    private String mobile;
    private String mobileRegionCode;
    private String sex;
    private String birthday;
    private String country;
    private String photo;
    private String facebookopenid;
    private String facebookname;
    private String googleopenid;
    private String googlename;
    private String newNicknameStatus;
    private String modifyCountryUrl;
    private String isShowRedHotCommcnd;
    private String isShowRedHotReplyCommcnd;
    private String balancegold;
    private String totalgold;
    private String todaygold;
    private String isreddot;
    private String wechatBusiness;
    private String whatsAppBusiness;
    private String facebookkefu;
    private String ggc;

    /**
     * Returns null for null input and for JSON that Gson cannot parse, printing the stack trace in
     * that case. Keys with no matching field are ignored and absent keys leave their fields null,
     * so callers must check both the result and each field.
     */
    public static UserInfo getclazz(String res) {
        if (res == null) {
            return null;
        }
        try {
            return new Gson().fromJson(res, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUserid() { return userid; }
    public String getUserAppToken() { return userAppToken; }
    public String getState() { return state; }
    public String getRestricturl() { return restricturl; }
    public String getRestrictstate() { return restrictstate; }
    public String getIsshowrestrictpage() { return isshowrestrictpage; }
    public String getParentflag() { return parentflag; }
    public String getNickname() { return nickname; }
    public String getEmail() { return email; }
    public String getMobile() { return mobile; }
    public String getMobileRegionCode() { return mobileRegionCode; }
    public String getSex() { return sex; }
    public String getBirthday() { return birthday; }
    public String getCountry() { return country; }
    public String getPhoto() { return photo; }
    public String getFacebookopenid() { return facebookopenid; }
    public String getFacebookname() { return facebookname; }
    public String getGoogleopenid() { return googleopenid; }
    public String getGooglename() { return googlename; }
    public String getNewNicknameStatus() { return newNicknameStatus; }
    public String getModifyCountryUrl() { return modifyCountryUrl; }
    public String getIsShowRedHotCommcnd() { return isShowRedHotCommcnd; }
    public String getIsShowRedHotReplyCommcnd() { return isShowRedHotReplyCommcnd; }
    public String getBalancegold() { return balancegold; }
    public String getTotalgold() { return totalgold; }
    public String getTodaygold() { return todaygold; }
    public String getIsreddot() { return isreddot; }
    public String getWechatBusiness() { return wechatBusiness; }
    public String getWhatsAppBusiness() { return whatsAppBusiness; }
    public String getFacebookkefu() { return facebookkefu; }
    public String getGgc() { return ggc; }

    /**
     * Only these nine fields can change after parsing; every other field keeps the value the
     * server sent until a new object is parsed.
     */
    public void setSex(String sex) { this.sex = sex; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setFacebookopenid(String facebookopenid) { this.facebookopenid = facebookopenid; }
    public void setFacebookname(String facebookname) { this.facebookname = facebookname; }
    public void setGoogleopenid(String googleopenid) { this.googleopenid = googleopenid; }
    public void setGooglename(String googlename) { this.googlename = googlename; }
    public void setIsShowRedHotCommcnd(String value) { this.isShowRedHotCommcnd = value; }
    public void setIsShowRedHotReplyCommcnd(String value) { this.isShowRedHotReplyCommcnd = value; }
}
