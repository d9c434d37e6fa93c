/*
 * Gift entry with id, image string and name, all nullable and defaulting to null.
 */
package com.sysavik.user.person.http.data

import androidx.annotation.Keep

@Keep
data class GiftWallSummaryInfo(
    var giftId: Int? = null,
    var giftImage: String? = null,
    var name: String? = null,
)
