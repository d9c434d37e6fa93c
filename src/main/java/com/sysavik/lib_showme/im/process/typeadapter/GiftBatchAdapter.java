/*
 * Streams a message and collects one string per entry of resource.elements, taking each entry's
 * text from FixedJsonReader.getConstantValue. Only a FixedJsonReader is accepted, and any other
 * reader yields null at once. Reading stops after the resource object, and an empty or absent
 * elements array also yields null.
 */
package com.sysavik.lib_showme.im.process.typeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_showme.im.process.dto.GiftBatchDTO;

import json.FixedJsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GiftBatchAdapter extends TypeAdapter<GiftBatchDTO> {
    @Override
    public void write(JsonWriter out, GiftBatchDTO value) throws IOException {

    }

    @Override
    public GiftBatchDTO read(JsonReader in) throws IOException {
        if (!(in instanceof FixedJsonReader)) {
            return null;
        }
        List<String> strings = null;
        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (TextUtils.equals("resource", name)) {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name2 = in.nextName();
                        if (TextUtils.equals(name2, "elements")) {
                            in.beginArray();
                            while (in.hasNext()) {
                                // The list is created lazily, so when there are no elements the
                                // result stays null.
                                if (strings == null) {
                                    strings = new ArrayList<>();
                                }
                                strings.add(((FixedJsonReader) in).getConstantValue());
                            }
                            in.endArray();
                        } else {
                            in.skipValue();
                        }
                    }
                    // Leaves the loop right after resource, so keys after it are never read.
                    break;
                }
                // Reached only for keys other than resource, whose values are skipped.
                in.skipValue();
            }
        } catch (Exception ex) {
            // Parse errors are printed, and whatever was collected so far is still returned.
            ex.printStackTrace();
        } finally {
            in.close();
        }
        return strings != null ? new GiftBatchDTO(strings) : null;
    }
}
