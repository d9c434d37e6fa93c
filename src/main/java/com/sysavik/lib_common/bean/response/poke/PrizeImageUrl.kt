/*
 * One entry of a poke gift's prizeImage list.
 */
package com.sysavik.lib_common.bean.response.poke

/**
 * url defaults to an empty string.
 */
data class PrizeImageUrl (
    val url: String? = ""
)
