/*
 * Gson deserializer that turns a JSON array of room-interaction notifications into a list of
 * events. For each element it looks up the concrete class in IMTypeRegisterMgr, using the
 * RoomInteraction group name and the element's subType, and parses the element as that class.
 */
package com.sysavik.lib_showme.im.event.typeadapter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.mgr.IMTypeRegisterMgr;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.json.JsonUtil;

public class IMBatchMessageTypeAdapter implements JsonDeserializer<List<AbstractRoomInteractionNotificationEvent>> {

    @Override
    public List<AbstractRoomInteractionNotificationEvent> deserialize(JsonElement json, Type typeOfT,
                                                                      JsonDeserializationContext context) throws JsonParseException {
        JsonArray jsonArray = json.getAsJsonArray();
        List<AbstractRoomInteractionNotificationEvent> eventList = new ArrayList<>();
        for (JsonElement ele : jsonArray) {
            // Each element must be an object with a subType member. A missing key makes get return
            // null, so the call throws.
            String subTypeName = ele.getAsJsonObject().get("subType").getAsString();
            // Elements with an empty subType are skipped, so the list can be shorter than the
            // array. An empty array gives an empty list.
            if (!TextUtils.isEmpty(subTypeName)) {
                eventList.add(JsonUtil.fromJsonElement(ele,
                        IMTypeRegisterMgr.getInstance().getRawType(PushNotificationGroupType.RoomInteraction.name(), subTypeName)));
            }
        }
        return eventList;
    }
}
