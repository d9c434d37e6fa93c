/*
 * Streams a message object and pulls out only the fields that identify a gift bubble: user.userId,
 * either resource.gift (giftId, subGiftId) or resource.props (id used as giftId), and
 * resource.quantity. Each of those groups adds one to a counter, and reading stops once the
 * counter reaches 3, so the rest of the message is never parsed. Fewer than three hits gives null.
 * Otherwise the result is a BubbleBeanDTO with combo, comboNumNew and isHiddenUser set to zero.
 */
package com.sysavik.lib_showme.im.process.typeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;

import java.io.IOException;

public class BubbleAdapter extends TypeAdapter<BubbleBeanDTO> {


    @Override
    public void write(JsonWriter out, BubbleBeanDTO value) throws IOException {

    }

    @Override
    public BubbleBeanDTO read(JsonReader in) throws IOException {
        // Counts matched groups, not fields: a whole gift object counts once even if it holds both
        // giftId and subGiftId.
        int count = 0;
        String userId = null;
        int giftId = 0;
        String subGiftId = null;
        int quantity = 0;
        try {
            in.beginObject();
            // stop reading as soon as all three wanted values were found
            Loop:
            while (in.hasNext()) {
                String name = in.nextName();
                if (TextUtils.equals("user", name)) {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name2 = in.nextName();
                        if (TextUtils.equals(name2, "userId")) {
                            userId = in.nextString();
                            count++;
                            // The user block may come last, so it also checks for completion.
                            if (count == 3) {
                                break Loop;
                            }
                        } else {
                            in.skipValue();
                        }
                    }
                    in.endObject();
                } else if (TextUtils.equals("resource", name)) {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name2 = in.nextName();
                        if (TextUtils.equals(name2, "gift")) {
                            in.beginObject();
                            while (in.hasNext()) {
                                String name3 = in.nextName();
                                if (TextUtils.equals(name3, "giftId")) {
                                    giftId = in.nextInt();
                                } else if (TextUtils.equals(name3, "subGiftId")) {
                                    subGiftId = in.nextString();
                                } else {
                                    in.skipValue();
                                }
                            }
                            in.endObject();
                            count++;
                        } else if (TextUtils.equals(name2, "props")) {
                            in.beginObject();
                            while (in.hasNext()) {
                                String name3 = in.nextName();
                                if (TextUtils.equals(name3, "id")) {
                                    // Props reuse giftId, so a message with both gift and props
                                    // keeps whichever comes later.
                                    giftId = in.nextInt();
                                } else {
                                    in.skipValue();
                                }
                            }
                            in.endObject();
                            count++;
                        } else if (TextUtils.equals(name2, "quantity")) {
                            quantity = in.nextInt();
                            count++;
                        } else {
                            in.skipValue();
                        }
                        // Checked after each resource key, so the read ends here when gift and
                        // quantity follow the user block, for example user (1), gift (2), quantity
                        // (3).
                        if (count == 3) {
                            break Loop;
                        }
                    }
                    in.endObject();
                } else {
                    in.skipValue();
                }
            }
        } catch (Exception e) {
            // A malformed message is printed, and the counter then decides the outcome, so a read
            // that failed before three hits returns null.
            e.printStackTrace();
        } finally {
            // The reader is closed even after an early break that leaves objects unfinished.
            in.close();
        }
        if (count < 3) {
            return null;
        }
        return new BubbleBeanDTO(userId, giftId, subGiftId, quantity, 0,0,0);
    }
}
