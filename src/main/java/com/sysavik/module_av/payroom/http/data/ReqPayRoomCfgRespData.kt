/*
 * Pay-room configuration payload read by Gson: a price list and a time list, either of which may
 * be null.
 */
package com.sysavik.module_av.payroom.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqPayRoomCfgRespData(
    @SerializedName("price")
    val price: List<ReqPayRoomCfgRespDataPrice>?,
    @SerializedName("time")
    val time: List<Int>? // 直播花费时间
)
