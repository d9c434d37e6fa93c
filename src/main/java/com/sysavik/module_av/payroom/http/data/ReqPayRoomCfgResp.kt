package com.sysavik.module_av.payroom.http.data

import com.sysavik.lib_common.http.Response

/**
 * 请求付费直播-配置信息
 */
class ReqPayRoomCfgResp : Response<ReqPayRoomCfgRespData>() {
}
