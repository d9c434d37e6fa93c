/*
 * Lets a String property take a nested JSON object, yielding its compact JSON text.
 */
package com.sysavik.lib_common.bean.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 将 JSON 对象反序列化为其字符串形式
 */
class JsonObject2StringTypeAdapter: JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
        // A null element returns null; a primitive or array makes asJsonObject throw.
        json?.asJsonObject?.let {
            return it.toString()
        }
        return null
    }

}
