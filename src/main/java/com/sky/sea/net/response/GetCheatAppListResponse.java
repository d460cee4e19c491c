/*
 * Parses an object whose packageName key holds a JSON array of strings.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * The packages of apps the server counts as cheating tools.
 */
public class GetCheatAppListResponse implements Serializable {
    private List<String> packageName;

    /**
     * Returns null on parse failure. A missing packageName key also makes getPackageName return
     * null rather than an empty list.
     */
    public static GetCheatAppListResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetCheatAppListResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<String> getPackageName() {
        return packageName;
    }
}
