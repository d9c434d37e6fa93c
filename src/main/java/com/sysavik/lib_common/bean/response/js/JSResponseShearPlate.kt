package com.sysavik.lib_common.bean.response.js

import base.BaseBean

/**
 * JS返回内容数据
 */
class JSResponseShearPlate : BaseBean {
    /**
     * 内容
     */
    var content: String? = ""
}
