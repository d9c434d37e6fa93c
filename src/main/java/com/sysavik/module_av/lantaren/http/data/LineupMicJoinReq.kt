package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description: 用户申请排麦 入参
 */
@Keep
data class LineupMicJoinReq(
    var roomId: String?,
    var userId: String?
)
