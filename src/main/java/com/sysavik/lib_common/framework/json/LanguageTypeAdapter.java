package com.sysavik.lib_common.framework.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_common.util.LanguageUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a text field that the server sends either as a plain string or as an object of
 * language code to text ({"en": "...", "zh-CN": "..."}); the object gives the text of the app's
 * language. Writes the string as is.
 */
public class LanguageTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token != JsonToken.BEGIN_OBJECT) {
            return in.nextString();
        }
        Map<String, String> texts = new HashMap<>();
        in.beginObject();
        while (in.hasNext()) {
            String language = in.nextName();
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                texts.put(language, in.nextString());
            }
        }
        in.endObject();
        return LanguageUtil.getLocalizedName(texts);
    }
}
