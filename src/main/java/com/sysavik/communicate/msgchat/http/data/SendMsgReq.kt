/*
 * Moshi-serialized request body whose JSON keys match the property names.
 */
package com.sysavik.communicate.msgchat.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only clientMessageId is required; otherwise data defaults to null, messageType and busiType to
 * 0, userId to empty.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SendMsgReq(
    @Json(name = "clientMessageId")
    val clientMessageId: String,
    @Json(name = "data")
    val data: String? = null,
    @Json(name = "messageType")
    val messageType: Int = 0,
    @Json(name = "userId")
    val userId: String = "",
    @Json(name = "busiType")
    val busiType: Int = 0
)
