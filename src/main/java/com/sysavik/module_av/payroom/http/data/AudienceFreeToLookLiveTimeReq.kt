package com.sysavik.module_av.payroom.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 观众免费看直播 - 请求
 */
@Keep
data class AudienceFreeToLookLiveTimeReq(
    @SerializedName("anchorId")
    val anchorId: String? = null,
    @SerializedName("firstReq")
    val firstReq: Boolean? = null
)
