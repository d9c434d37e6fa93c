package com.sysavik.lib_common.bean.response.gift

/**
 * Every field defaults to zero or an empty string, so a missing key yields blank text and zero
 * counts.
 */
class GiftWallResponseInfo(
    //头像
    var headImage: String = "",
    //头像框
    var headSkin: String = "",
    //收到礼物总数量
    var giftNum: Int = 0,
    //收到套装数量
    var suitGiftNum: Int = 0,
    //用户id
    var userId: String = "",
    //用户名
    var userName: String = ""
)
