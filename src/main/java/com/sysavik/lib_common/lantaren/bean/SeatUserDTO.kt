/*
 * Describes the user on a seat. userId defaults to an empty string, not null. It is Serializable
 * because SeatRespData embeds it and is itself Serializable.
 */
package com.sysavik.lib_common.lantaren.bean

import androidx.annotation.Keep
import com.sysavik.lib_common.bean.SkinInfo
import java.io.Serializable

@Keep
data class SeatUserDTO(
    var userId: String = "",
    var avatar: String? = null,
    var level: Int? = null,
    var nickname: String? = null,
    var skin: SkinInfo? = null
) : Serializable
