package com.sysavik.lib_common.bean.response.poke

import com.sysavik.lib_common.http.Response

/**
 * 获取触发自动开牌状态
 */
class ResponseAutoPokeStatus: Response<ResponseAutoPokeStatusInfo>()
