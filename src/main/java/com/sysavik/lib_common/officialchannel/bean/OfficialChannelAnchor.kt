/*
 * Describes one anchor slot of an official channel, with every field optional so that partial JSON
 * still decodes. It can report whether its live code marks an OBS stream and build a minimal
 * LiveShowEntity.
 */
package com.sysavik.lib_common.officialchannel.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.SimpleUserEntity
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class OfficialChannelAnchor(
        @Json(name = "userId")val userId: String? = null,
        @Json(name = "nickname")val nickname: String? = null,
        @Json(name = "avatar")val avatar: String? = null,
        @Json(name = "specialNum")val specialNum: String? = null,
        @Json(name = "liveCode")val liveCode: String? = null,
        @Json(name = "startTime")var startTime: Long? = null,
        @Json(name = "endTime")var endTime: Long? = null,
        @Json(name = "performanceId")var performanceId: Long? = null

) : Serializable {

    /**
     * The match ignores case: liveCode "Room_OBS_2" lowercases to "room_obs_2" and gives true,
     * while a null liveCode gives false, not null.
     */
    val isObsLive: Boolean
        get() = liveCode?.lowercase()?.contains("obs") == true

    fun toLog(): String = "userId=$userId nickname=$nickname liveCode=$liveCode performanceId=$performanceId time=[$startTime,$endTime]"

    /**
     * Only userId and liveCode are copied; the other anchor fields are not carried over.
     */
    fun toSimpleLiveShowEntity(): LiveShowEntity = LiveShowEntity().apply {
        user = SimpleUserEntity().apply { userId = this@OfficialChannelAnchor.userId }
        liveCode = this@OfficialChannelAnchor.liveCode
    }

}
