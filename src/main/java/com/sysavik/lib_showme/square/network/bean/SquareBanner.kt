/*
 * Banner entry pairing an image URL with a link target, both nullable.
 */
package com.sysavik.lib_showme.square.network.bean

import androidx.annotation.Keep

@Keep
data class SquareBanner(
    val linkUrl: String? = "",
    val picUrl: String? = "",
)
