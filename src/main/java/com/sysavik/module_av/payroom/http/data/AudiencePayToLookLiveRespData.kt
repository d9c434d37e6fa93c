package com.sysavik.module_av.payroom.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 观众付费看直播 - 返回
 */
@Keep
data class AudiencePayToLookLiveRespData(
    @SerializedName("code")
    val code: Int // 付费直播间返回码
)
