package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep

/**
 * FILE 检查禁言
 */
@Keep
data class ForbiddenCheckReq(var anchorId: String? = null, var liveCode: String? = null, var targetId: String? = null)
