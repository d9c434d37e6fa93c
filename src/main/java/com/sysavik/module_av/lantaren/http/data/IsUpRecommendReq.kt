package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description 上推荐
 * @fileName IsUpRecommendReq
 */
@Keep
data class IsUpRecommendReq(
    var roomId: String? = null
)
