/*
 * Re-serializes a JSON object of string-to-string pairs via LanguageCacheUtil.toJson, returning
 * the input unchanged when any step throws.
 */
package com.sysavik.lib_common.util

import com.google.gson.reflect.TypeToken
import app.json.JsonUtil

fun normalizeJson(json: String): String {
    return try {
        LanguageCacheUtil.toJson(
            JsonUtil.fromJson<HashMap<String, String>>(
                json,
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        )
    } catch (e: Exception) {
        json
    }
}
