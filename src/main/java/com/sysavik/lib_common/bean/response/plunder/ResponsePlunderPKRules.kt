package com.sysavik.lib_common.bean.response.plunder

import com.sysavik.lib_common.http.Response

/**
 * 获取地盘连接的PK规则类
 */
class ResponsePlunderPKRules : Response<ResponsePlunderPKRulesInfo>()
