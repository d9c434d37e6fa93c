package com.sysavik.lib_common.bean.response.sticker

import com.sysavik.lib_common.http.Response

/**
 * @description 贴纸内容选择返回结果
 */
class ResponseStickerListResult : Response<List<ResponseStickerListResultInfo?>?>()
