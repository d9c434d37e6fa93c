/*
 * Response to an official-channel start-live request, holding a single LiveShowEntity as its
 * payload.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.Response

@Keep
@JsonClass(generateAdapter = true)
class OfficialChannelStartLiveResp: Response<LiveShowEntity>()
