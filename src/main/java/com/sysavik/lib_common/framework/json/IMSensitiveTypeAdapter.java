/*
 * Gson adapter for String fields that passes every non-null string it reads through
 * WordFilterHolder.filter and writes text unchanged.
 */
package com.sysavik.lib_common.framework.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import text.filter.WordFilterHolder;

/**
 * Reads an IM text field through the sensitive-word filter; writes it as is.
 */
public class IMSensitiveTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        // A JSON null must be consumed with nextNull; nextString would throw on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also takes a number token, handing its text to the filter.
        return WordFilterHolder.filter(in.nextString());
    }
}
