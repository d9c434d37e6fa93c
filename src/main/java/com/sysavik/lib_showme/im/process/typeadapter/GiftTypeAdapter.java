/*
 * Streams a message to find resource.gift.type and stops at the first match, so the rest of the
 * message is not read. Other keys at each level are skipped. The result is null when the key is
 * never found or parsing fails before it.
 */
package com.sysavik.lib_showme.im.process.typeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_showme.im.process.dto.GiftTypeDTO;

import java.io.IOException;

public class GiftTypeAdapter extends TypeAdapter<GiftTypeDTO> {
    @Override
    public void write(JsonWriter out, GiftTypeDTO value) throws IOException {

    }

    @Override
    public GiftTypeDTO read(JsonReader in) throws IOException {
        // Null doubles as the not-found marker that each level checks.
        String type = null;
        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (TextUtils.equals("resource", name)) {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name2 = in.nextName();
                        if (TextUtils.equals(name2, "gift")) {
                            in.beginObject();
                            while (in.hasNext()) {
                                String name3 = in.nextName();
                                if (TextUtils.equals(name3, "type")) {
                                    type = in.nextString();
                                    // Leaves the gift loop; the two checks below carry the stop
                                    // out through resource and the top level, since a plain break
                                    // exits only one loop.
                                    break;
                                } else {
                                    in.skipValue();
                                }
                            }
                            if (type != null) {
                                break;
                            }
                        } else {
                            in.skipValue();
                        }
                    }
                    if (type != null) {
                        break;
                    }
                } else {
                    in.skipValue();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing here also covers the early exit, which leaves the gift and resource objects
            // unfinished.
            in.close();
        }
        return type != null ? new GiftTypeDTO(type) : null;
    }
}
