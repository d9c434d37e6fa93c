package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description: 退出排麦 入参
 */
@Keep
data class LineupMicLeaveReq(
    var roomId: String?,
    var userId: String?
)
