package com.sysavik.lib_common.bean.response.js

import base.BaseBean

/**
 * JS返回内容数据
 */
class JSResponseTransparentBgColor : BaseBean {
    /**
     * 背景是否透明
     */
    var isTransparentBgColor: String? = ""
}
