/*
 * A Retrofit converter factory that serializes request bodies and parses response bodies as JSON
 * with one shared Gson. For each declared type it asks Gson for a TypeAdapter and wraps it in
 * GsonRequestBodyConverter or ResponseConverter. It ignores annotations and the Retrofit instance
 * and never returns null, so it claims every type Retrofit offers it.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.selnenor.app.core.retro.GsonRequestBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonRetrofitConverterFactory extends Converter.Factory {

    public static GsonRetrofitConverterFactory create() {
        return create(new Gson());
    }

    public static GsonRetrofitConverterFactory create(Gson gson) {
        if (gson != null) {
            return new GsonRetrofitConverterFactory(gson);
        }
        // A null Gson fails here at creation instead of on the first conversion.
        throw new NullPointerException("gson == null");
    }

    public final Gson gson;

    public GsonRetrofitConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Adapters are resolved per call; Gson itself caches them by type.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter(gson, adapter);
    }

}
