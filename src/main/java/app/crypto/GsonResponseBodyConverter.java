/*
 * Parses a response body into the target type with the adapter chosen by GsonConverterFactory. On
 * failure it logs the body text, then closes the reader and the body in a finally block.
 */
package app.crypto;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import log.Logger;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            return typeAdapter.read(jsonReader);
        } catch (Throwable e) {
            try {
                String sss = value.string();
                long size = value.contentLength();
                Logger.error("GsonResponseBodyConverter", "Convert error : value is " + sss + ", length is " + size, e);
            } catch (Throwable ignore) {
            }
            throw e;
        } finally {
            jsonReader.close();
            value.close();
        }
    }
}
