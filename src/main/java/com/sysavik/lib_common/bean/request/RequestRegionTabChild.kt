package com.sysavik.lib_common.bean.request

/**
 * 区域列表具体内容
 */
data class RequestRegionTabChild(
    val id: String,
    val country: String,
    val frontPage: Int = 0
)
