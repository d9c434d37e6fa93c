/*
 * Pairs a user id with a coin count; both default to null.
 */
package com.sysavik.lib_common.lantaren.bean

import androidx.annotation.Keep

@Keep
data class CountUserDTO(
    var eleCoin: Int? = null,
    var userId: String? = null
)
