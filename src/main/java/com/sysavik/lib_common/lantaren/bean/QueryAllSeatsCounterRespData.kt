/*
 * Holds an anchor id, a status code and per-user coin counts, all nullable.
 */
package com.sysavik.lib_common.lantaren.bean

import androidx.annotation.Keep

@Keep
data class QueryAllSeatsCounterRespData(
    var anchorId: String? = null,
    var status: Int? = null,
    var userList: List<CountUserDTO>? = null
)
