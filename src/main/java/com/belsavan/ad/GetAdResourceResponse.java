/*
 * Wraps a list of ad creatives parsed from JSON, using the same parser pattern as the placement
 * class. The single-object and list parsers both return null when the input is null or when
 * parsing throws, and they print the stack trace. Each AdResource is a plain bag of string fields
 * with getters and setters. It covers title, copy, sponsor, promotion target and up to three image
 * URLs. AdResource is a non-static inner class, so every instance is tied to an enclosing
 * GetAdResourceResponse.
 */
package com.belsavan.ad;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

public class GetAdResourceResponse implements Serializable {
    /**
     * Stays null if the JSON has no adResourceList field, so callers must check before iterating.
     */
    private List<AdResource> adResourceList;

    /**
     * Parses one response object, or returns null on null input or on a parse failure.
     */
    public static GetAdResourceResponse getclazz(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new JsonSerializer().fromJson(str, GetAdResourceResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses a JSON array of responses. As with the single parser, a null result covers both null
     * input and a failed parse.
     */
    public static List<GetAdResourceResponse> getclazz2(String str) {
        if (str == null) {
            return null;
        }
        try {
            JsonSerializer gsonUtils = new JsonSerializer();
            new ArrayList<>();
            // TypeToken captures the full generic list type so the parser builds
            // GetAdResourceResponse elements and not generic maps.
            return (List) gsonUtils.fromJson(str, new TypeToken<List<GetAdResourceResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<AdResource> getAdResourceList() {
        return this.adResourceList;
    }

    public void setAdResourceList(List<AdResource> list) {
        this.adResourceList = list;
    }

    /**
     * This class is not static, so code outside the outer class must create it as outer.new
     * AdResource().
     */
    public class AdResource {
        private String adId;
        private String adTitle;
        private String copywriting;
        private String materialType;
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private String planId;
        private String promotionGoal;
        private String promotionUrl;
        private String sponsorName;
        private String sponsorPhoto;

        /**
         * Java passes the enclosing instance to this constructor implicitly, so there is no true
         * no-argument construction from outside.
         */
        public AdResource() {
        }

        public String getSponsorPhoto() {
            return this.sponsorPhoto;
        }

        public void setSponsorPhoto(String str) {
            this.sponsorPhoto = str;
        }

        public String getCopywriting() {
            return this.copywriting;
        }

        public void setCopywriting(String str) {
            this.copywriting = str;
        }

        public String getSponsorName() {
            return this.sponsorName;
        }

        public void setSponsorName(String str) {
            this.sponsorName = str;
        }

        public String getAdId() {
            return this.adId;
        }

        public void setAdId(String str) {
            this.adId = str;
        }

        public String getAdTitle() {
            return this.adTitle;
        }

        public void setAdTitle(String str) {
            this.adTitle = str;
        }

        public String getMaterialType() {
            return this.materialType;
        }

        public void setMaterialType(String str) {
            this.materialType = str;
        }

        public String getPlanId() {
            return this.planId;
        }

        public void setPlanId(String str) {
            this.planId = str;
        }

        public String getPromotionGoal() {
            return this.promotionGoal;
        }

        public void setPromotionGoal(String str) {
            this.promotionGoal = str;
        }

        public String getPromotionUrl() {
            return this.promotionUrl;
        }

        public void setPromotionUrl(String str) {
            this.promotionUrl = str;
        }

        public String getPhotoUrl1() {
            return this.photoUrl1;
        }

        public void setPhotoUrl1(String str) {
            this.photoUrl1 = str;
        }

        public String getPhotoUrl2() {
            return this.photoUrl2;
        }

        public void setPhotoUrl2(String str) {
            this.photoUrl2 = str;
        }

        public String getPhotoUrl3() {
            return this.photoUrl3;
        }

        public void setPhotoUrl3(String str) {
            this.photoUrl3 = str;
        }
    }
}
