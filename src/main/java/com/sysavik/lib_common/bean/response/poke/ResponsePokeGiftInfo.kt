/*
 * One poke gift entry, with price, names and coin labels for several languages, images and type.
 */
package com.sysavik.lib_common.bean.response.poke

/**
 * isSelect is the only var, so the selection can change in place; prizeImage and type default to
 * null.
 */
data class ResponsePokeGiftInfo(
    var isSelect: Boolean = false,
    val price: Int? = 0,
    val prizeZhCnName: String? = "",
    val prizeZhTwName: String? = "",
    val prizeEnName: String? = "",
    val prizeViName: String? = "",
    val prizeIdName: String? = "",
    val prizeMsName: String? = "",
    val coinZhCn: String? = "",
    val coinZhTw: String? = "",
    val coinEn: String? = "",
    val cionId: String? = "",
    val cionVi: String? = "",
    val cionMs: String? = "",
    val isFocus: Int = 0,
    val prizeImage: List<PrizeImageUrl>? = null,
    val type: TypeInfo? = null
)
