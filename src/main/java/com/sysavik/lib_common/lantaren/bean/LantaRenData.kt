/*
 * Carries a room's connection data, seats and queue settings. Moshi generates its JSON adapter. It
 * is Serializable, as its SeatRespData seat elements are, so the whole object can be
 * Java-serialized. RoomType gives each room kind an Int code in v.
 */
package com.sysavik.lib_common.lantaren.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class LantaRenData(
    val type: Int? = null,
    val privateMapKey: String? = null,
    val sdkAppId: Long? = null,
    val userSig: String? = null,
    val seats: List<SeatRespData>? = null,
    var queueEnabled: Boolean? = null,
    var queueSize: Int? = null,
) : Serializable {
    enum class RoomType(val v: Int) {
        Normal(0),
        Person(1),
    }
}
