/*
 * Wraps a list of FollowsResultDTO in the shared Response envelope.
 */
package com.sysavik.module_main.follow.http.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.http.Response

@JsonClass(generateAdapter = true)
@Keep
class QueryFollowLiveListResp : Response<List<FollowsResultDTO>>()
