/*
 * Payload of ReqGiftWallResp: two nullable counts and a nullable list of GiftWallSummaryInfo.
 */
package com.sysavik.user.person.http.data

import androidx.annotation.Keep

@Keep
data class ReqGiftWallRespData(
    var count: Int? = null,
    var suitGiftCount: Int? = null,
    var records: List<GiftWallSummaryInfo>? = null
)
