/*
 * Carries three time values from the server as raw strings. They are parsed in one step by
 * getclazz and then read through getters.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The reader's recommend limits after cancelling a recommendation.
 */
public class CancelMyRecommendArticleResponse implements Serializable {
    private String lastrecommendtime;
    private String recommendlimittime;
    private String systemtime;

    /**
     * Any exception from Gson is caught and reported as a null result.
     */
    public static CancelMyRecommendArticleResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, CancelMyRecommendArticleResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLastrecommendtime() {
        return lastrecommendtime;
    }

    public String getRecommendlimittime() {
        return recommendlimittime;
    }

    public String getSystemtime() {
        return systemtime;
    }
}
