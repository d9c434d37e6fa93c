/*
 * Gson deserializer for general notification events. groupType and subType together select the
 * concrete class through IMTypeRegisterMgr, and the whole object is then parsed as that class.
 */
package com.sysavik.lib_showme.im.event.typeadapter;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.mgr.IMTypeRegisterMgr;

import java.lang.reflect.Type;

import app.json.JsonUtil;

public class IMMessageTypeAdapter implements JsonDeserializer<AbstractNotificationEvent> {

    @Override
    public AbstractNotificationEvent deserialize(JsonElement json, Type typeOfT,
                                                 JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // Both members must exist as strings, or getAsString on a missing member throws. If either
        // is empty the result is null, so callers must cope with a null event.
        String groupName = jsonObject.get("groupType").getAsString();
        String subTypeName = jsonObject.get("subType").getAsString();
        if (!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(subTypeName)) {
            return JsonUtil.fromJsonElement(json,
                    IMTypeRegisterMgr.getInstance().getRawType(groupName, subTypeName));
        }
        return null;
    }
}
