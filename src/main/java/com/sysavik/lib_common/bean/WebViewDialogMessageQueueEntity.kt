/*
 * Pairs a JSON message string with an event of generic type T; both fields stay mutable after
 * construction.
 */
package com.sysavik.lib_common.bean

import base.BaseBean

class WebViewDialogMessageQueueEntity<T>(messageJson: String, event: T) : BaseBean {
    /**
     * The empty default is always replaced in init by the constructor argument.
     */
    var messageJson: String = ""
    var event: T

    init {
        this.messageJson = messageJson
        this.event = event
    }
}
