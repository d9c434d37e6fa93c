/*
 * Streams a message for user.userId and stops at the first one found, skipping all other keys;
 * null is returned when the key is absent or parsing fails first.
 */
package com.sysavik.lib_showme.im.process.typeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_showme.im.process.dto.UserIdDTO;

import java.io.IOException;

public class UserIdAdapter extends TypeAdapter<UserIdDTO> {
    @Override
    public void write(JsonWriter out, UserIdDTO value) throws IOException {

    }

    @Override
    public UserIdDTO read(JsonReader in) throws IOException {
        String userId = null;
        try {
            in.beginObject();
            Loop:
            while (in.hasNext()) {
                String name = in.nextName();
                if (TextUtils.equals("user", name)) {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name2 = in.nextName();
                        if (TextUtils.equals(name2, "userId")) {
                            userId = in.nextString();
                            // The labeled break leaves both loops, so nothing after the id is
                            // read; the reader is then closed in finally.
                            break Loop;
                        } else {
                            in.skipValue();
                        }
                    }
                } else {
                    in.skipValue();
                }
            }
        } catch (Exception ex) {
            // Errors are printed rather than thrown and end in a null result, since userId is set
            // only just before the exit.
            ex.printStackTrace();
        } finally {
            in.close();
        }
        return userId != null ? new UserIdDTO(userId) : null;
    }
}
