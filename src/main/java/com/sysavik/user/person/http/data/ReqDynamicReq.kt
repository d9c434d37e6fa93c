package com.sysavik.user.person.http.data

import androidx.annotation.Keep

/**
 * type defaults to 3 when unset; lastTimestamp and pageSize stay null.
 */
@Keep
data class ReqDynamicReq(
    var userId: String? = null,
    var lastTimestamp: Long? = null,
    var type: Int = 3,
    var pageSize: Int? = null,
    /** How many posts the list already holds (null on the first page). */
    var offset: Int? = null
)
