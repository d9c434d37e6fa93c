package com.sysavik.lib_common.bean.response.gift

import com.google.gson.annotations.JsonAdapter
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter

/**
 * The names field goes through LanguageTypeAdapter, not the default Gson mapping; quantity and
 * cyvaLiaGift are var, so they can be changed after parsing.
 */
data class GiftSendInfoResponseInfo(
    val id: Long = 0,
    val type: String? = "",
    @JsonAdapter(LanguageTypeAdapter::class)
    val names: String? = "",
    val thumbnailUrl: String? = "",
    val contributions: Double = 0.0,
    val coinType: Int = 0,
    val version: Int = 0,
    val giveType: Int = 0,
    val duration: Long = 0L,
    val weight: Int = 0,
    var quantity: Int = 1,
    var cyvaLiaGift : Boolean = false

)
