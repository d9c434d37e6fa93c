package com.sysavik.lib_common.bean.response.room

import com.sysavik.lib_common.http.Response

/**
 * @suppress 观众列表
 */
class RoomAuditoriumResponse : Response<RoomAuditoriumResponseInfo?>()
