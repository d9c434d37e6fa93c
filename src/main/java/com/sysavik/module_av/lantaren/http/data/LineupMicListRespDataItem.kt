/*
 * One queued user in LineupMicListRespData.records; every field may be null.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class LineupMicListRespDataItem(
    var avatar: String?,
    var level: String?,
    var nickname: String?,
    var userId: String?
)
