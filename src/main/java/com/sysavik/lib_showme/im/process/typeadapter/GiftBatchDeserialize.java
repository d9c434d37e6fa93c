/*
 * Tree-based deserializer that GiftBatchDTO names in its annotation. It turns each entry of
 * resource.elements into that entry's JSON text, so an object entry stays a JSON string for later
 * parsing.
 */
package com.sysavik.lib_showme.im.process.typeadapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sysavik.lib_showme.im.process.dto.GiftBatchDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GiftBatchDeserialize implements JsonDeserializer<GiftBatchDTO> {
    @Override
    public GiftBatchDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        // Requires resource to be an object holding an elements array; if either is missing, get
        // returns null and the call throws.
        JsonArray jsonArray = jsonObject.get("resource").getAsJsonObject().get("elements").getAsJsonArray();
        List<String> strings = null;
        for (JsonElement jsonElement : jsonArray) {
            if (strings == null) {
                strings = new ArrayList<>();
            }
            strings.add(jsonElement.toString());
        }
        return strings != null ? new GiftBatchDTO(strings) : null;
    }
}
