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

    /**
     * When set (scheme and host, e.g. "https://api2.example"), every ApiEngine call goes to
     * dynamicNet + dynamicNetPath instead of its own URL.
     */
    public static String dynamicNet = "";
    public static String dynamicNetPath = apiPath;
}
