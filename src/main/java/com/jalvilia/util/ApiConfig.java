package com.jalvilia.util;

public class ApiConfig {
    public static String baseUrl;

    static {
        baseUrl = "";
        apiPath = "/finovel-app-http/api";
    }

    /**
     * This field has no initializer, so the value set in the static block above stays.
     */
    public static String apiPath;
}
