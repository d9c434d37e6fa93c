/*
 * Response wrapper whose payload is a list of OfficialChannelShowDetail entries.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

@Keep
class OfficialChannelShowDetailReq: Response<List<OfficialChannelShowDetail>>()
