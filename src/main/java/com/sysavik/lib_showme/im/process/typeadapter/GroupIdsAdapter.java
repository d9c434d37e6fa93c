/*
 * Streams a message to read the top-level roomIds array of strings into a GroupIdsDTO, skipping
 * every other top-level key and stopping right after that array.
 */
package com.sysavik.lib_showme.im.process.typeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_showme.im.process.dto.GroupIdsDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupIdsAdapter extends TypeAdapter<GroupIdsDTO> {
    @Override
    public void write(JsonWriter out, GroupIdsDTO value) throws IOException {

    }

    @Override
    public GroupIdsDTO read(JsonReader in) throws IOException {
        List<String> groupIds = null;
        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (TextUtils.equals("roomIds", name)) {
                    in.beginArray();
                    while (in.hasNext()) {
                        if (groupIds == null) {
                            // Created on the first entry, so an empty or absent array returns null
                            // rather than an empty list.
                            groupIds = new ArrayList<>();
                        }
                        groupIds.add(in.nextString());
                    }
                    in.endArray();
                    // Keys after roomIds are never read.
                    break;
                } else {
                    in.skipValue();
                }
            }
        } catch (Exception ex) {
            // Errors are printed, and entries read before the failure are still returned.
            ex.printStackTrace();
        } finally {
            in.close();
        }
        return groupIds != null ? new GroupIdsDTO(groupIds) : null;
    }
}
