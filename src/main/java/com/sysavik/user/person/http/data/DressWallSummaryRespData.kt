/*
 * Payload of DressWallSummaryResp: a nullable count and nullable list of DressWallSummaryInfo
 * records.
 */
package com.sysavik.user.person.http.data

import androidx.annotation.Keep

@Keep
data class DressWallSummaryRespData(
    var count: Int? = null,
    var records: List<DressWallSummaryInfo>? = null
)
