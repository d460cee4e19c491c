package converter;

import json.JsonSerializer;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit's body converter: plain JSON through the app's Gson. */
public final class ConverterFactoryProvider {
    private ConverterFactoryProvider() {
    }

    public static Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create(new JsonSerializer().getGson());
    }
}
