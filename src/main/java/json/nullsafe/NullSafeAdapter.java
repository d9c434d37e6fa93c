/*
 * Wraps another Moshi adapter so that JSON null reads as Java null and a null value writes JSON
 * null, while every other value goes to the delegate.
 */
package json.nullsafe;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * 序列化null值过滤的适配器
 */
public final class NullSafeAdapter<T> extends JsonAdapter<T> {

    private final JsonAdapter<T> delegate;

    public NullSafeAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // The null token is consumed here, so the delegate never sees a null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        // The delegate's text with ".nullSafe()" appended, e.g. for logging.
        return delegate + ".nullSafe()";
    }
}
