package com.sysavik.module_av.payroom.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 观众-输入密码进入直播间 - 请求
 */
@Keep
data class AudienceInputPasswordEnterRoomReq(
    @SerializedName("anchorId")
    val anchorId: String? = null,
    @SerializedName("password")
    val password: String? = null
)
