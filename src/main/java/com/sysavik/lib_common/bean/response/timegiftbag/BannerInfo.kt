/*
 * One banner entry read from JSON: a banner string and its page link.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.squareup.moshi.Json
import java.io.Serializable

data class BannerInfo(
  @Json(name = "banner")
  val banner: String? = "",
  @Json(name = "pageLink")
  val pageLink: String? = ""
) : Serializable
