/*
 * Moshi-mapped record of one offline message, with each property read from the JSON key of the
 * same name.
 */
package com.sysavik.communicate.msgchat.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only clientMessageId has no default, so the generated adapter rejects JSON without it; absent
 * numbers become 0 and userId an empty string.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LoadOfflineMsgsData(
    @Json(name = "clientMessageId")
    val clientMessageId: String,
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "messageId")
    val messageId: Long = 0,
    @Json(name = "messageType")
    val messageType: Int = 0,
    @Json(name = "time")
    val time: Long = 0,
    @Json(name = "userId")
    val userId: String = "",
    @Json(name = "userImage")
    val userImage: String? = null,
    @Json(name = "userName")
    val userName: String? = null,
    @Json(name = "busiType")
    val busiType: Int? = null
)
