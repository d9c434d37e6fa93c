package com.sysavik.lib_common.bean.request

/**
 * 区域列表tabs
 */
data class RequestRegionPageTab(
    val country: String  //国家
)
