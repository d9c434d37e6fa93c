package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description 获取排麦队列 入参
 *
 * fileName：LineupMicListReq
 */
@Keep
data class LineupMicListReq(
    var roomId: String?
)
