/*
 * Turns a group game JSON message into GameGroupData. It picks the GameGroupSubData subclass to
 * parse data into from msgType, and only three types are known.
 */
package com.sysavik.lib_showme.im.event.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupRankData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupResultData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupSubData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupTaskUnlockData
import app.json.JsonUtil
import java.lang.reflect.Type

class IMGameGroupDataTypeAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        var msgType = json?.asJsonObject?.get("msgType")?.asString

        // AnchorAllMsg and AnchorResultMsg also appear in the burst adapter, but here they parse
        // into the group rank and result classes. Which class is used depends on which adapter
        // Gson is given.
        val subData: GameGroupSubData? = when (msgType) {
            "AnchorUnlockTaskGiftMsg" -> JsonUtil.fromJson(json?.asJsonObject?.get("data"), GameGroupTaskUnlockData::class.java)
            "AnchorAllMsg" -> JsonUtil.fromJson(json?.asJsonObject?.get("data"), GameGroupRankData::class.java)
            "AnchorResultMsg" -> JsonUtil.fromJson(json?.asJsonObject?.get("data"), GameGroupResultData::class.java)
            else -> null
        }

        // Unknown or missing types still return an object, with null subData and the type name or
        // an empty string.
        return GameGroupData(
            msgType ?: "",
            subData
        )
    }

}
