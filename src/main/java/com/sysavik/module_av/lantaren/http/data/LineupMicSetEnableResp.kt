package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

/**
 * @description: 开启/关闭 排麦功能 返回值
 */
class LineupMicSetEnableResp : Response<String>()
