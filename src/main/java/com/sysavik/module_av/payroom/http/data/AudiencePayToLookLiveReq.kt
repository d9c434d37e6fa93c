package com.sysavik.module_av.payroom.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 观众付费看直播 - 请求
 */
@Keep
data class AudiencePayToLookLiveReq(
    @SerializedName("anchorId")
    val anchorId: String? = null
)
