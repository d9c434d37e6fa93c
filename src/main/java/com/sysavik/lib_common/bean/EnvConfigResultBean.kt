/*
 * Holds one config group: a header that defaults to empty, and nullable items.
 */
package com.sysavik.lib_common.bean

import com.squareup.moshi.Json
import base.BaseBean

data class EnvConfigResultBean(


    @Json(name = "header") val header: String = "",
    @Json(name = "list") val list: List<ListItem>? = null
) : BaseBean
