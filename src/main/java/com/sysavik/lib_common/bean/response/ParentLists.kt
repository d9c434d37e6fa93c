/*
 * Groups FeedBackResponseInfo entries under a title. Both fields are non-null and default to an
 * empty string and an empty list.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ParentLists(
    var title:String = "",
    var parentLists:MutableList<FeedBackResponseInfo> = mutableListOf()
)
