/*
 * Moshi-parsed flags for lottery entrance, coupon and sign; absent fields default to false.
 */
package com.sysavik.lib_common.bean.response.lotterynum

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseLotteryNumInfo(
    //抽奖是否有入口
    val entrance:Boolean = false,
    //是否有优惠券
    val hasCoupon:Boolean = false,
    //签到
    val sign:Boolean = false,
)
