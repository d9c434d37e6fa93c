/*
 * Data class for one content entry; every field has a default, and only isLogin and dialog_type
 * are nullable.
 */
package com.sysavik.lib_common.bean.response

data class ResponseContent(
    val type: String = "",
    var url: String = "",
    var isLogin: Int? = 0,
    var dialog_type: Int? = 0,
    var des: String = "",
    var sort: Int = 1,

)
