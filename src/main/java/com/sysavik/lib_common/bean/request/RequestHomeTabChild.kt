package com.sysavik.lib_common.bean.request

/**
 * 按ID查询首页橱窗
 */
data class RequestHomeTabChild(
    val id: String
)
