/*
 * Payload of the mic lineup queue response; records holds the queued users, and may be null.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class LineupMicListRespData(
    var records: List<LineupMicListRespDataItem>?
)
