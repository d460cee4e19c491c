/*
 * Builds this response type from a reply body through ApiResponse's fill.
 */
package framework.core.app.http;

import com.google.gson.JsonParser;

import app.core.common.http.ApiResponse;

/**
 * ApiResponse as the restricted-account page reads it.
 */
public class BaseResponse extends ApiResponse {

    public static BaseResponse parse(String body, boolean unused) {
        try {
            BaseResponse response = new BaseResponse();
            fill(response, JsonParser.parseString(body).getAsJsonObject());
            return response;
        } catch (Exception e) {
            // A body that is not valid JSON, or not an object, yields null instead of an
            // exception.
            return null;
        }
    }
}
