/*
 * Carries a sign status whose setter is private, plus an empty type string.
 */
package com.sysavik.lib_common.bean.response.lotterynum

import base.BaseBean

/**
 * JS返回内容数据
 */
class JSResponseSignInfo : BaseBean {
    /**
     * 状态
     */
    var status: Boolean = false
        private set

    /**
     * 类型，默认空字符串。
     */
    val type = ""
}
