/*
 * Gson deserializer for a game message envelope. It reads msgType, maps it through
 * IMTypeRegisterMgr both to a message-type enum and to a payload class, and parses the data member
 * as that class.
 */
package com.sysavik.lib_showme.im.event.typeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.CommonMessageData;
import com.sysavik.lib_showme.im.event.imnotification.mgr.IMTypeRegisterMgr;

import java.lang.reflect.Type;

import app.json.JsonUtil;

public class IMGameDataTypeAdapter implements JsonDeserializer<CommonMessageData<?>> {
    @Override
    public CommonMessageData<?> deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context)
            throws JsonParseException {

        try {
            String typeName = json.getAsJsonObject().get("msgType").getAsString();
            return new CommonMessageData<>(IMTypeRegisterMgr.getInstance().getGameMessageTypeEnum(typeName),
                    JsonUtil.fromJsonElement(json.getAsJsonObject().get("data"), IMTypeRegisterMgr.getInstance().getGameMsgType(typeName)));
        } catch (Exception e ) {
            e.printStackTrace();
        }

        return new CommonMessageData<>(null, null);
    }
}
