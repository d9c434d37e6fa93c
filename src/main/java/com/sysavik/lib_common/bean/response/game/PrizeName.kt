package com.sysavik.lib_common.bean.response.game

import java.io.Serializable

/** Name of a campaign prize in one region's language. */
data class PrizeName(
    val region: String? = null,
    val prizeName: String? = null,
) : Serializable
