/*
 * Groups the response types for the draw endpoints; each wrapper fixes the Response payload type
 * so the converter knows what to decode.
 */
package com.sysavik.lib_showme.rechange_draw.network

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

object RechangeDrawHttpData {

    class ReqShowDialogResp : Response<ReqShowDialogRespData>()

    /**
     * Every field is nullable and defaults to null, so callers must check each one before use.
     */
    @Keep
    data class ReqShowDialogRespData(
        var drawCount: Long? = null,
        var isNeed: Boolean? = null,
        var payOrderId: String? = null,
    )

    class ReqActivityEndDateResp : Response<ReqActivityEndDateRespData>()

    @Keep
    data class ReqActivityEndDateRespData(
        var endTimeMill: Long? = null,
    )
}
