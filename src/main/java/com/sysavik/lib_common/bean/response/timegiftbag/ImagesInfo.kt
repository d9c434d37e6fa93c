/*
 * One JSON image entry: an integer type code, two URL strings and a language tag, all nullable.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.squareup.moshi.Json
import java.io.Serializable

data class ImagesInfo(
  @Json(name = "imageType")
  val imageType: Int? = 0,
  @Json(name = "imageUrl")
  val imageUrl: String? = "",
  @Json(name = "imageNewUrl")
  val imageNewUrl: String? = "",
  @Json(name = "lang")
  val lang: String? = ""
) : Serializable
