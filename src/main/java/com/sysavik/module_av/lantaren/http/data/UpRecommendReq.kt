/*
 * Request body holding mount and roomId, both mutable and null by default.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class UpRecommendReq(
        var mount:Int? = null,
        var roomId:String? = null, // 房间id
)
