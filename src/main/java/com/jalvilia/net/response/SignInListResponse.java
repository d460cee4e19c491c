/*
 * Holds a sign-in status reply: today's sign-in flag, tips, consecutive days, gold and reward
 * text, an explanation, the balance, string lists, a list of day and type entries, and a list of
 * banners. getclazz parses one reply, getclazz2 a list and getclazz3 one Type entry, all through
 * JsonSerializer. Null input gives null. A parse failure also gives null, except from getclazz2,
 * which returns an empty list.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import json.JsonSerializer;

public class SignInListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public int signInToday;
    public int tips;
    public int continuousCumulateDays;
    public String goldToday;
    public String signExplain;
    public String signGoldStr;
    public String tomorrowReward;
    public String balanceGold;
    public List<String> signInList;
    public List<Type> signInNew;
    public List<Banner> bannerItem;
    public List<String> signIn;

    public static SignInListResponse getclazz(String json) {
        SignInListResponse response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            response = gson.fromJson(json,SignInListResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public static List<SignInListResponse> getclazz2(String json) {
        List<SignInListResponse> response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            // Stays as the result if fromJsonType throws.
            response = new ArrayList<>();
            response = gson.fromJsonType(json,new TypeToken<List<SignInListResponse>>(){
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public static Type getclazz3(String json) {
        Type response = null;
        if (json == null) {
            return response;
        }
        try {
            JsonSerializer gson = new JsonSerializer();
            response = gson.fromJson(json,Type.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }


    public int getContinuousCumulateDays() {
        return continuousCumulateDays;
    }

    public String getGoldToday() {
        return goldToday;
    }

    public List<String> getSignInList() {
        return signInList;
    }

    public int getSignInToday() {
        return signInToday;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Inside this class the name Type means this inner class, so a reflection Type such as the one
     * from TypeToken.getType() has to be written with its full name here. It is non-static, so
     * ordinary construction needs an enclosing SignInListResponse.
     */
    public class Type implements Serializable{
        public int day;
        public String type;
    }

}
