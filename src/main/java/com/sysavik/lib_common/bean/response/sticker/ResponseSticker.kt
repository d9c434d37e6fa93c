package com.sysavik.lib_common.bean.response.sticker

import com.sysavik.lib_common.http.Response

/**
 * @description 打卡打贴纸返回值
 */
class ResponseSticker : Response<ResponseStickerInfo>()
