/*
 * Groups a channel, its stream and the current and next anchors into one serializable payload, and
 * joins their toLog outputs into one line.
 */
package com.sysavik.lib_common.officialchannel.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class OfficialChannelData(

        @Json(name = "channel")val channel: OfficialChannel? = null,

        @Json(name = "stream")val stream: OfficialChannelStream? = null,

        @Json(name = "currAnchor")var currAnchor: OfficialChannelAnchor? = null,

        @Json(name = "nextAnchor")var nextAnchor: OfficialChannelAnchor? = null,

        @Json(name = "chooseTime")var chooseTime: Long? = 5000L,

        @Json(name = "endPopupTime")var endPopupTime: Long? = 10000L,

        @Json(name = "timestamp")var timestamp: Long? = null

) : Serializable {

    /**
     * A missing part prints as null, e.g. nextAnchor=null.
     */
    fun toLog(): String = "channel=${channel?.toLog()} stream=${stream?.toLog()} currAnchor=${currAnchor?.toLog()} nextAnchor=${nextAnchor?.toLog()}"

}
