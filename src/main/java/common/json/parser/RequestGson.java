package common.json.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the Gson that writes a request out (nulls left out, HTML characters kept as they are).
 */
public class RequestGson {
    private Gson gson;

    public void init() {
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public Gson getGson() {
        return gson;
    }

    public void setup() {
        init();
    }

    public Gson gson() {
        return gson;
    }
}
