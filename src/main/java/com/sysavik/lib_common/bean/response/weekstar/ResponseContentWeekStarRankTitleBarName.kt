/*
 * Pairs a rank list's id with its title-bar name, which may be null.
 */
package com.sysavik.lib_common.bean.response.weekstar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseContentWeekStarRankTitleBarName(
    val listId: Int = 0,
    val listName: String? = "",
)
