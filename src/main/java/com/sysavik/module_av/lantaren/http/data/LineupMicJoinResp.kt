package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

/**
 * @description: 用户申请排麦 返回值
 */
class LineupMicJoinResp : Response<String>()
