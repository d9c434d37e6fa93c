/*
 * Turns a burst game JSON message into GameBurstData. It reads msgType, then has JsonUtil parse
 * the data object into the GameBurstSubData subclass for that type. The four known types map to
 * rank, broad, result and animate data. Any other type leaves the sub data null.
 */
package com.sysavik.lib_showme.im.event.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstAnimateData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstBroadData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstRankData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstResultData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstSubData
import app.json.JsonUtil
import java.lang.reflect.Type

class IMGameBurstDataTypeAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        // json must be a JSON object, because asJsonObject throws otherwise. A missing msgType
        // gives null here, which falls to the else branch.
        var msgType = json?.asJsonObject?.get("msgType")?.asString

        // For example, {"msgType":"BurstMsg","data":{...}} yields GameBurstAnimateData.
        val subData: GameBurstSubData? = when (msgType) {
            "AnchorAllMsg" -> JsonUtil.fromJson(json?.asJsonObject?.get("data"), GameBurstRankData::class.java)
            "EffectsMsg" -> JsonUtil.fromJson(json?.asJsonObject?.get("data"), GameBurstBroadData::class.java)
            "AnchorResultMsg" -> JsonUtil.fromJson(json?.asJsonObject?.get("data"), GameBurstResultData::class.java)
            "BurstMsg" -> JsonUtil.fromJson(json?.asJsonObject?.get("data"), GameBurstAnimateData::class.java)
            else -> null
        }

        // The result is never null. An unknown type still comes back with its name, and a missing
        // one comes back as an empty string, both with null subData.
        return GameBurstData(
            msgType ?: "",
            subData
        )
    }

}
