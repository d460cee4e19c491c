package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;

/**
 * The app's Gson. Numbers read into untyped values (Object, Map) stay integers where they are
 * whole (1 stays 1, not 1.0), so a body parsed into a map and written back keeps its values.
 */
public class JsonSerializer {
    private final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    public Gson getGson() {
        return gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJsonType(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
