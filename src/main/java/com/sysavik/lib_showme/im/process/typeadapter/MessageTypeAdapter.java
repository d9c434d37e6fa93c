/*
 * Streams a message for its type keys: groupType, subType, androidAppVersion, and a group id taken
 * from resource.groupId or a top-level groupId. A counter tracks how many were found, and reading
 * stops at 4. A MessageTypeDTO is always returned, even with every field null, so callers test
 * isEmpty().
 */
package com.sysavik.lib_showme.im.process.typeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO;

import java.io.IOException;

public class MessageTypeAdapter extends TypeAdapter<MessageTypeDTO> {
    @Override
    public void write(JsonWriter out, MessageTypeDTO value) throws IOException {

    }

    @Override
    public MessageTypeDTO read(JsonReader in) throws IOException {
        int count = 0;
        String groupType = null;
        String subType = null;
        String groupId = null;
        String appVersion = null;
        try {
            in.beginObject();
            // stop reading as soon as four values were counted
            Loop:
            while (in.hasNext()) {
                String name = in.nextName();
                if (TextUtils.equals(name, "groupType")) {
                    groupType = in.nextString();
                    count++;
                } else if (TextUtils.equals(name, "subType")) {
                    subType = in.nextString();
                    count++;
                } else if (TextUtils.equals(name, "androidAppVersion")) {
                    appVersion = in.nextString();
                    count++;
                } else if (TextUtils.equals("resource", name)) {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name2 = in.nextName();
                        if (TextUtils.equals(name2, "groupId")) {
                            groupId = in.nextString();
                            count++;
                            // Needed inside the nested loop so the read can stop in the middle of
                            // resource instead of finishing that object first.
                            if (count == 4) {
                                break Loop;
                            }
                        } else {
                            in.skipValue();
                        }
                    }
                    in.endObject();
                } else if (TextUtils.equals("key", name)) {
                    groupType = in.nextString();
                    subType = groupType;
                    count = 2;
                } else if (TextUtils.equals("groupId", name)) {
                    groupId = in.nextString();
                    count++;
                } else {
                    in.skipValue();
                }
                // Ends the read once four values are counted, for example when a top-level groupId
                // is the fourth key found.
                if (count == 4) {
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            in.close();
        }
        return new MessageTypeDTO(groupType, subType, groupId, appVersion);
    }
}
