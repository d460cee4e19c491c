/*
 * Holds the reply after a successful sign-in: gold amounts for signing, reading and friends as
 * text, an explanation, an offer title and content, a task state, a reward type, one chip, one
 * card and a list of articles. getclazz parses one reply and getclazz2 a list, both through
 * JsonSerializer. Null input gives null; a parse failure gives null from getclazz and an empty
 * list from getclazz2. Private fields have getters but no setters, so within this class they get
 * values only from parsing.
 */
package com.jalvilia.net.response;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

public class SignInSuccessfullyResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    private String signGold;
    private String signExplain;
    private String offerTitle;
    private String offerContent;
    private String taskState;
    private String readGold;
    private String friendGold;

    public String rewardType;
    /**
     * Holds one ChipBean, not a collection, and like cardMap below it stays null unless parsing
     * fills it.
     */
    public ChipBean chipsMap;
    private CardBean cardMap;
    /**
     * getArticleList hands out this list itself, so changes made by callers show up in this
     * response.
     */
    private List<ArticleListBean> articleList;

    public static SignInSuccessfullyResponse getclazz(String json) {
        SignInSuccessfullyResponse response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            response = gson.fromJson(json,SignInSuccessfullyResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public static List<SignInSuccessfullyResponse> getclazz2(String json) {
        List<SignInSuccessfullyResponse> response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            // Left as the empty result if fromJsonType throws.
            response = new ArrayList<>();
            response = gson.fromJsonType(json,new TypeToken<List<SignInSuccessfullyResponse>>(){
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }



    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public CardBean getCardMap() {
        return cardMap;
    }

    public String getFriendGold() {
        return friendGold;
    }

    public String getOfferContent() {
        return offerContent;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getReadGold() {
        return readGold;
    }

    public String getSignExplain() {
        return signExplain;
    }

    public String getSignGold() {
        return signGold;
    }

    public String getTaskState() {
        return taskState;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Non-static inner class, so ordinary construction needs an enclosing response. Like
     * ChipBean and CardBean, it implements Serializable.
     */
    public class ArticleListBean implements Serializable {

        /**
         * Set only by parsing; the getters below are the only access.
         */
        private String articleid;
        private String title;
        private String gold;
        private String photo;
        private String clickgoldStr;

        public String getArticleid() {
            return articleid;
        }

        public String getClickgoldStr() {
            return clickgoldStr;
        }

        public String getGold() {
            return gold;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Public fields with no accessors; type and quantity are both text.
     */
    public class ChipBean implements Serializable {
        public String type;
        public String quantity;
        public String url;
    }

    /**
     * Public fields only; cardDate is text and is not parsed here.
     */
    public class CardBean implements Serializable {
        public String cardName;
        public String cardTitle;
        public String cardDate;
    }
}
