package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

/**
 * @description: 退出排麦 返回值
 */
class LineupMicLeaveResp : Response<String>()
