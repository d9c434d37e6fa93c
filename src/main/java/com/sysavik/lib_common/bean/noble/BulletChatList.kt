/*
 * Wraps the list of bullet chat entries under the "bulletChatList" JSON key.
 */
package com.sysavik.lib_common.bean.noble

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletChatList(
    @Json(name = "bulletChatList")
    val bulletChatList: List<BulletChatInfo>
)
