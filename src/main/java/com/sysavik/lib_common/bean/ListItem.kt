/*
 * Moshi-mapped name and icon pair; each defaults to an empty string when absent.
 */
package com.sysavik.lib_common.bean

import com.squareup.moshi.Json

data class ListItem(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "icon")
    val icon: String = ""
)
