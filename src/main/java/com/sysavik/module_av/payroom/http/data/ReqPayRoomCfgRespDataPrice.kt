/*
 * One price entry in the pay-room configuration; the gift id and the price may each be null.
 */
package com.sysavik.module_av.payroom.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqPayRoomCfgRespDataPrice(
    @SerializedName("giftId")
    val giftId: Long?, // 礼物id
    @SerializedName("price")
    val price: Int? // 价格
)
