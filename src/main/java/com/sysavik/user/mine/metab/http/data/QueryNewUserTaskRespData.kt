/*
 * Payload holding time and bannerUrl from the keys named by @Json; both default to null.
 */
package com.sysavik.user.mine.metab.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class QueryNewUserTaskRespData(
    @Json(name = "time") var time: Long? = null,
    @Json(name = "bannerUrl") var bannerUrl: String? = null,
)
