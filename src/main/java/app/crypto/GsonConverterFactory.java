/*
 * Plugs Gson into Retrofit. The factory holds one Gson instance, and for each request or response
 * type Retrofit asks about, it looks up that type's adapter. It then wraps the adapter in a
 * request-body or response-body converter that shares the same Gson. createDefault builds a Gson
 * with JsonSecretTypeAdapterFactory registered, so adapter lookups through it consult that
 * factory.
 */
package app.crypto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.sysavik.lib_common.service.cipherservice.secret.JsonSecretTypeAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static GsonConverterFactory createDefault() {
        return create(new GsonBuilder().registerTypeAdapterFactory(new JsonSecretTypeAdapterFactory()).create());
    }

    public static GsonConverterFactory create(Gson gson) {
        // A null Gson is rejected here, so a converter never holds a null instance.
        return new GsonConverterFactory(Objects.requireNonNull(gson, "gson == null"));
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved when the converter is made, and that converter reuses it for
        // every value it writes.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
