package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON reader and writer, over Gson. fromJsonType is fromJson for a generic type (a TypeToken's type).
 */
public class JsonSerializer {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJsonType(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
