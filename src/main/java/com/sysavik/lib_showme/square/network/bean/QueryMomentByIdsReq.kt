/*
 * Request body carrying a nullable list of moment ids to query.
 */
package com.sysavik.lib_showme.square.network.bean

import androidx.annotation.Keep

@Keep
data class QueryMomentByIdsReq(
    var momentIdList: List<String>? = null,
)
