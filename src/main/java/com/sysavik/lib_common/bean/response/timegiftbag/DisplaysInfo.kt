/*
 * One JSON display entry: an integer key, a string value and a language tag, listed inside
 * ItemsInfo.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.squareup.moshi.Json
import java.io.Serializable

data class DisplaysInfo(
  @Json(name = "displayKey")
  val displayKey: Int? = 0,
  @Json(name = "displayValue")
  val displayValue: String? = "",
  @Json(name = "lang")
  val lang: String? = ""
) : Serializable
