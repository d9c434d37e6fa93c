package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description 获取排麦功能开启状态 入参
 *
 * fileName：LineupMicIsEnableReq
 */
@Keep
data class LineupMicIsEnableReq(
    var roomId: String?
)
