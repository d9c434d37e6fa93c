/*
 * Holds three balances, each paired with a nullable flag whose name says whether it needs
 * updating, plus a timestamp; every @Json key equals its property name.
 */
package com.sysavik.lib_common.bean.response.doddle

import com.squareup.moshi.Json

data class ResponseDoddleGiftDetailInfo(
    @Json(name = "needUpdateEleBean")
    val needUpdateEleBean: Boolean? = false,
    @Json(name = "needUpdateEleCoin")
    val needUpdateEleCoin: Boolean? = false,
    @Json(name = "needUpdateNobleCoin")
    val needUpdateNobleCoin: Boolean? = false,
    @Json(name = "eleBeanBalance")
    val eleBeanBalance: Int = 0,
    @Json(name = "eleCoinBalance")
    val eleCoinBalance: Int = 0,
    @Json(name = "nobleCoinBalance")
    val nobleCoinBalance: Int = 0,
    @Json(name = "timestamp")
    val timestamp: Long? = 0
)
