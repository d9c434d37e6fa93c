/*
 * One reward record: the gift, its quantity and coin sum, the giver's details, receiving nicknames
 * and a timestamp; every field is nullable, defaulting to null.
 */
package com.sysavik.module_av.lantaren.http.data

import base.BaseBean

data class ReqRewardListRespDataItem(
    var coinSum: Long? = null,
    var giftIcon: String? = null,
    var giftId: Long? = null,
    var giftName: String? = null,
    var partyEventId: String? = null,
    var quantity: Int? = null,
    var source: String? = null,
    var sourceAvatar: String? = null,
    var sourceNickname: String? = null, // 赠送礼物的用户昵称
    var targetNicknameList: List<String>? = null, // 接收礼物的用户昵称
    var timeStamp: Long? = null
) : BaseBean
