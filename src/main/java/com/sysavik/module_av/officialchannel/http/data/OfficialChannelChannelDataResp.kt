/*
 * Response envelope carrying OfficialChannelData, with a generated Moshi adapter; @Keep stops
 * shrinkers from removing it.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData

@JsonClass(generateAdapter = true)
@Keep
class OfficialChannelChannelDataResp : Response<OfficialChannelData>()
