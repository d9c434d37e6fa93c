/*
 * Response wrapper carrying QuerySingAnchorRespData as its payload; Moshi generates its adapter.
 */
package com.sysavik.user.mine.metab.http.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.http.Response

@JsonClass(generateAdapter = true)
@Keep
class QuerySingAnchorResp : Response<QuerySingAnchorRespData>()
