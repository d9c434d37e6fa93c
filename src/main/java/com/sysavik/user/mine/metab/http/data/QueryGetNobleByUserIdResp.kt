/*
 * Response wrapper whose payload is QueryGetNobleByUserIdRespData; Moshi generates its JSON
 * adapter.
 */
package com.sysavik.user.mine.metab.http.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.http.Response

@JsonClass(generateAdapter = true)
@Keep
class QueryGetNobleByUserIdResp : Response<QueryGetNobleByUserIdRespData>()
