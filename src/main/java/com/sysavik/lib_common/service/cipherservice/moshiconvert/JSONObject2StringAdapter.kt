/*
 * A Moshi adapter that turns any JSON value into a String field and writes JSONObject values back
 * out as raw JSON. Strings and null pass through unchanged, objects are re-serialised to JSON
 * text, and other values become "".
 */
package com.sysavik.lib_common.service.cipherservice.moshiconvert

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import log.Logger
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class JSONObject2StringAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): String? {
        val json = reader.readJsonValue()
        if (json == null || json is String) {
            return json as? String
        }
        // Arrays, numbers and booleans land here, so [1,2] reads as "".
        if (json !is Map<*, *>) {
            return ""
        }
        try {
            return JSONObject(json).toString()
        } catch (e: JSONException) {
            Logger.error("JSONObject2StringAdapter", "强转String失败:", e)
            return ""
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value != null) {
            // Writing through a Buffer emits the object's text as raw JSON, so it is embedded as
            // an object rather than a quoted string; a null value writes nothing.
            writer.value(
                Buffer()
                    .writeUtf8(value.toString())
            )
        }
    }
}
