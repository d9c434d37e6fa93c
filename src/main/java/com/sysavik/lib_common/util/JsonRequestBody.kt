/*
 * Serializes a map with Gson into an OkHttp request body typed as UTF-8 JSON, using "{}" if Gson
 * returns null.
 */
package com.sysavik.lib_common.util

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun Map<String, Any?>.toJsonRequestBody(): okhttp3.RequestBody {
    return (Gson().toJson(this) ?: "{}").let { RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), it) }
}
