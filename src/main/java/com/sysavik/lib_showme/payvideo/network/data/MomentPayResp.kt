/*
 * Pay-moment response whose data payload is typed as MomentPayRespData.
 */
package com.sysavik.lib_showme.payvideo.network.data

import com.sysavik.lib_common.http.Response
import moment.MomentPayRespData

class MomentPayResp : Response<MomentPayRespData>()
