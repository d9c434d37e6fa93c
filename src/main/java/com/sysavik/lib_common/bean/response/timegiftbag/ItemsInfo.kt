/*
 * One item parsed from JSON, with cost, coin type, counts, validity fields and a list of
 * DisplaysInfo entries. Defaults cover missing keys, but an explicit JSON null still gives null.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.squareup.moshi.Json
import java.io.Serializable

data class ItemsInfo(
  @Json(name = "coinCost")
  val coinCost: Int? = 0,
  @Json(name = "coinType")
  val coinType: Int? = 0,
  @Json(name = "displays")
  val displays: List<DisplaysInfo>? = arrayListOf(),
  @Json(name = "expireTime")
  val expireTime: String? = "",
  @Json(name = "hours")
  val hours: Int? = 0,
  @Json(name = "icon")
  val icon: String? = "",
  @Json(name = "itemId")
  val itemId: String? = "",
  @Json(name = "itemType")
  val itemType: Int? = 0,
  @Json(name = "name")
  val name: String? = "",
  @Json(name = "num")
  val num: Int? = 0,
  @Json(name = "packageId")
  val packageId: Int? = 0,
  @Json(name = "validType")
  val validType: Int? = 0
) : Serializable
