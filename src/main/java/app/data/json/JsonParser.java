package app.data.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson, as the older front end calls it: the reply data's text into the bean a callback asks for, and beans into
 * text. A String is asked for as the text itself.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public Object parse(String json, Type type) {
        if (json == null || type == String.class) {
            return json;
        }
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
