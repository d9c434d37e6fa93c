/*
 * Payload of the password-entry response, read by Gson; both Int fields are nullable and may be
 * absent.
 */
package com.sysavik.module_av.payroom.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AudienceInputPasswordEnterRoomRespData(
    @SerializedName("num")
    val num: Int?, // 剩余次数
    @SerializedName("pass")
    val pass: Int? // 密码是否正确
)
