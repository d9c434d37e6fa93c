/*
 * Gson deserializer for game notification events. The key member selects the concrete event class
 * from IMTypeRegisterMgr, the whole object is parsed as that class, and the enum for the key is
 * stored on the result.
 */
package com.sysavik.lib_showme.im.event.typeadapter;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.AbstractGamesNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.mgr.IMTypeRegisterMgr;

import java.lang.reflect.Type;

import app.json.JsonUtil;

public class IMGameMessageTypeAdapter implements JsonDeserializer<AbstractGamesNotificationEvent> {

    @Override
    public AbstractGamesNotificationEvent deserialize(JsonElement json, Type typeOfT,
                                                      JsonDeserializationContext context)
            throws JsonParseException {
        // The key member must be present. An empty key yields null rather than an event.
        String keyName = json.getAsJsonObject().get("key").getAsString();
        if (!TextUtils.isEmpty(keyName)) {
            AbstractGamesNotificationEvent gameData = JsonUtil.fromJsonElement(json,
                    IMTypeRegisterMgr.getInstance().getGameRawType(keyName));
            // The parse can yield null, in which case null is returned without setting the key
            // type.
            if (gameData!=null){
                gameData.setKeyType(IMTypeRegisterMgr.getInstance().getGameKeyEnum(keyName));
            }
            return gameData;

        }
        return null;
    }
}
