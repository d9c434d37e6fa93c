package com.sysavik.lib_common.bean.response.js

/**
 *腾讯验证回调数据
 */
data class JSResponseTencentCode(
    //随机字符串
    var randstr: String = "",
    //验证票据
    var ticket: String = ""
)
