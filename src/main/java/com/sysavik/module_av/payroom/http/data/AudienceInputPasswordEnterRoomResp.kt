package com.sysavik.module_av.payroom.http.data

import com.sysavik.lib_common.http.Response

/**
 * 观众-输入密码进入直播间 - 返回
 */
class AudienceInputPasswordEnterRoomResp : Response<AudienceInputPasswordEnterRoomRespData>() {
}
