/*
 * Holds a type and message pair, copied from the constructor into private fields.
 */
package com.sysavik.lib_common.bean

import base.BaseBean

class SendH5MessageBean(type: String?, message: String?) : BaseBean {
    private var type: String? = ""
    private var message: String? = ""

    init {
        this.type = type
        this.message = message
    }
}
