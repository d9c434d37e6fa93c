/*
 * Carries anchorId and language, which init copies from the constructor arguments into mutable
 * properties.
 */
package com.sysavik.lib_common.bean.request

class RequestWeekStarTitleBar(anchorId: String, language: String) {
    var anchorId: String = ""
    var language: String = ""

    init {
        this.anchorId = anchorId;
        this.language = language
    }
}
