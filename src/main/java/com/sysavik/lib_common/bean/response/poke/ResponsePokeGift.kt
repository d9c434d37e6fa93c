package com.sysavik.lib_common.bean.response.poke

import com.sysavik.lib_common.http.Response

/**
 * 获取扑克礼物列表
 */
class ResponsePokeGift: Response<List<ResponsePokeGiftInfo>>()
