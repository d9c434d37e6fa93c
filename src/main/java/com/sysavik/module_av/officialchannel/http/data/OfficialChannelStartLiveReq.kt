/*
 * Start-live request for an official channel; it adds the official id, its live code and a mode to
 * the fields of LiveShowStartReq.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.LiveShowStartReq

@Keep
@JsonClass(generateAdapter = true)
class OfficialChannelStartLiveReq: LiveShowStartReq() {
    // 官方直播id
    @Json(name = "officialId")
    var officialId: String? = null

    // 官方直播id 的live id
    @Json(name = "officialLiveCode")
    var officialLiveCode: String? = null


    /**
     * Stays 0 unless a caller sets it.
     */
    @Json(name = "officialMode")
    var officialMode: Int = 0
}
