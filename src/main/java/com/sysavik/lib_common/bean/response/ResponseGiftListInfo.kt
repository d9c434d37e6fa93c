/*
 * Gift list payload that implements Serializable; showMoney and list are bound to JSON names,
 * while isUpdateCurrent and suitList are mutable properties.
 */
package com.sysavik.lib_common.bean.response

import com.squareup.moshi.Json
import com.sysavik.lib_common.bean.GiftGroupInfo
import com.sysavik.lib_common.bean.suit.SuitGift
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if GiftGroupInfo and SuitGift are Serializable
 * too.
 */
data class ResponseGiftListInfo(
    @Json(name = "showMoney") val showMoney: Int? = 0,
    @Json(name = "list") val list: List<GiftGroupInfo>? = mutableListOf(), //礼物分组
    var isUpdateCurrent: Boolean = false,
    var suitList: List<SuitGift>? = null, //套装数据
) : Serializable
