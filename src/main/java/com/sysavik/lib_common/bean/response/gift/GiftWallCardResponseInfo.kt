package com.sysavik.lib_common.bean.response.gift

/**
 * A plain class, not a data class: no value equality, copy or generated toString.
 */
class GiftWallCardResponseInfo(
    var name: String = "",  //礼物名称
    var giftImage: String = "", //礼物图片
    var giftId: Int = 0,    //版本id
    var userId: String= "", //礼物拥有者
    var type: Int = 0,  //版本
)
