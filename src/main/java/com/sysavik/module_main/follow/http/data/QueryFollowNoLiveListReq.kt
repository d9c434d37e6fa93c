/*
 * Paged request body for the not-live follow list; size defaults to 50.
 */
package com.sysavik.module_main.follow.http.data

import androidx.annotation.Keep

@Keep
data class QueryFollowNoLiveListReq (
    val page: Int,
    val size: Int = 50,
)
