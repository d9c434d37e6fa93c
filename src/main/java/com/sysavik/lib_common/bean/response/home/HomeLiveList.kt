/*
 * Holds one page of live shows: a count, the LiveShowEntity items, and a searchAfter value.
 */
package com.sysavik.lib_common.bean.response.home

import com.sysavik.lib_common.bean.LiveShowEntity as HomeLiveListItem

data class HomeLiveList(
    val count: Int? = 0,
    val liveList: List<HomeLiveListItem>? = ArrayList(),
    val searchAfter: String? = ""
)
