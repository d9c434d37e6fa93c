/*
 * Moshi-parsed data holding a start time and a title, each null when absent from the JSON.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OfficialChannelEndPageInfoResp (
    var startTime:Long? =  null,
    //标题
    var title: String? = null,
)
