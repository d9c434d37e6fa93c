/*
 * Holds two nullable ResponseContent lists, login and noLogin, each null by default.
 */
package com.sysavik.lib_common.bean.response

data class ResponseContentCommonHomeActivityDialog(
    val login: List<ResponseContent>? = null,
    val noLogin: List<ResponseContent>? = null,
)
