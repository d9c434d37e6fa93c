/*
 * Moshi-mapped description of a stream, with an id, a channel type and push and pull URLs; it is
 * also Java-Serializable, and only pullStreamUrl can change after construction.
 */
package com.sysavik.lib_common.officialchannel.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.util.kt.hashCodeText
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class OfficialChannelStream(
    @Json(name = "streamId")
    val streamId: String? = null,
    @Json(name = "channelType")
    val channelType: Int = 0,
    @Json(name = "pushStreamUrl")
    val pushStreamUrl: String? = null,
    @Json(name = "pullStreamUrl")
    var pullStreamUrl: String? = null,
) : Serializable {

    fun toLog() = "streamId=$streamId pushStreamUrl=${pullStreamUrl.hashCodeText()}"
}
