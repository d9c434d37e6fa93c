/*
 * Response envelope typed to carry an OfficialChannelIncomeDetail payload; @Keep preserves it.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

@Keep
class OfficialChannelIncomeDetailReq: Response<OfficialChannelIncomeDetail>()
