/*
 * Extends ObsLiveEnterRoomReq with a mode, the official id and its live code for an
 * official-channel request.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.ObsLiveEnterRoomReq

@JsonClass(generateAdapter = true)
@Keep
class OfficialChannelStartObsLiveReq: ObsLiveEnterRoomReq() {
    /**
     * Sent under the key mode, not officialMode as in OfficialChannelStartLiveReq; stays 0 unless
     * set.
     */
    @Json(name = "mode")
    var mode: Int = 0

    // 官方直播ID
    @Json(name = "officialId")
    var officialId: String? = null

    // 官方直播id 的live id
    @Json(name = "officialLiveCode")
    var officialLiveCode: String? = null


}
