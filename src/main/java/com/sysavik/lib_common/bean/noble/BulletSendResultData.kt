/*
 * Holds the code and msg of a bullet send result, and both must be present in the JSON.
 */
package com.sysavik.lib_common.bean.noble

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletSendResultData(
    @Json(name = "code")
    val code: String,
    @Json(name = "msg")
    val msg: String
) {
    /**
     * The properties declared in the body are left out of equals and copy.
     */
    var bulletChatInfo: BulletChatInfo? = null
    var imMsg: String? = null
}
