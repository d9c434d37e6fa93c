/*
 * Banner payload: a list of BannerInfo entries plus an integer charge status, both nullable with
 * empty defaults.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.squareup.moshi.Json
import java.io.Serializable

data class ResponseTimeGiftBagBannerInfo(
  @Json(name = "banner")
  val banner: List<BannerInfo>? = arrayListOf(),
  @Json(name = "chargeStatus")
  val chargeStatus: Int? = 0
) : Serializable
