package com.sysavik.lib_common.bean

/**
 * @desc:创建动态涂鸦礼物贡献
 */
data class DoddleGiftContributeBody(
    val giftArea: Int,
    val giftMsgEventList: List<GiftMsgEventList>,
    val giftPosition: String,
    val source: String,
    val target: String,
    /**
     * 涂鸦商品的id
     */
    var performanceId: Long? = null,
)
