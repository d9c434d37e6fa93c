/*
 * Stores a url, a type and a defer flag as mutable properties.
 */
package com.sysavik.lib_common.bean

import base.BaseBean

class CommonWebDialogMessageQueueEntity(url: String, type: String, isNeedDeferShow: Boolean) :
    BaseBean {
    var url = ""
    var type = ""

    /**
     * 是否需要延迟展示
     */
    var isNeedDeferShow = false

    /**
     * Runs after the property defaults are set, so the arguments overwrite them.
     */
    init {
        this.url = url
        this.type = type
        this.isNeedDeferShow = isNeedDeferShow
    }
}
