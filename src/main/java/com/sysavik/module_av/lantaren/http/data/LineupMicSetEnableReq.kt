package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description 开启/关闭 排麦功能
 *
 * fileName：LineupMicSetEnableReq
 */
@Keep
data class LineupMicSetEnableReq(
    var enabled: Int?,
    var roomId: String?
)
