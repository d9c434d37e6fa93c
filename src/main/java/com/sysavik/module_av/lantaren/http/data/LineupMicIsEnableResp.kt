package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

/**
 * @description: 获取排麦功能开启状态 返回值
 */
class LineupMicIsEnableResp : Response<Boolean>()
