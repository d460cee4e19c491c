package app.core.common.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The older front end's reply envelope: {"code":1000,"message":"flag|text","data":…}. The data comes back as text
 * (a JSON value is given as its JSON text) for the caller's own bean to parse.
 */
public class ApiResponse {
    private int code;
    private String message;
    private String data;

    /** Null when the body is not such an envelope. */
    public static ApiResponse parse(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            ApiResponse response = new ApiResponse();
            fill(response, json);
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    protected static void fill(ApiResponse response, JsonObject json) {
        response.code = json.get("code").getAsInt();
        JsonElement message = json.get("message");
        response.message = message == null || message.isJsonNull() ? "" : message.getAsString();
        JsonElement data = json.get("data");
        if (data != null && !data.isJsonNull()) {
            response.data = data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public String getData() {
        return data;
    }
}
