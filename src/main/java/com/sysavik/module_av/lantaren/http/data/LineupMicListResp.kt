package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

/**
 * @description: 获取排麦队列 返回值
 */
class LineupMicListResp : Response<LineupMicListRespData>()
