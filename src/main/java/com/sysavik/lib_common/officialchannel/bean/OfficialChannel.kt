/*
 * Holds one official channel's id, live code and time window, decoded by a Moshi-generated
 * adapter, and renders them on one log line.
 */
package com.sysavik.lib_common.officialchannel.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class OfficialChannel(
        @Json(name = "officialId")val officialId: String,
        @Json(name = "officialLiveCode")val officialLiveCode: String,
        @Json(name = "startTime")val startTime: Long,
        @Json(name = "endTime")val endTime: Long

) : Serializable {

    /**
     * Both bounds are printed unchanged inside brackets, e.g. time=[100,200].
     */
    fun toLog(): String = "officialId=$officialId officialLiveCode=$officialLiveCode time=[$startTime,$endTime]"

}
