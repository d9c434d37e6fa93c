package com.sysavik.lib_common.lantaren.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so seat lists can travel inside LantaRenData; forbidden and locked default to
 * zero.
 */
@Keep
data class SeatRespData(
    var forbidden: Int = 0,
    var locked: Int = 0,
    var seq: Int? = null,
    var user: SeatUserDTO? = null
) : Serializable
