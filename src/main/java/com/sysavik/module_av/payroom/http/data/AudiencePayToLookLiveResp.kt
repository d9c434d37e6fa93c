package com.sysavik.module_av.payroom.http.data

import com.sysavik.lib_common.http.Response

/**
 * 观众付费看直播 - 返回
 */
class AudiencePayToLookLiveResp : Response<AudiencePayToLookLiveRespData>() {
}
