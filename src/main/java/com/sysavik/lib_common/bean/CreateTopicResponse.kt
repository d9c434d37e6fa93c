package com.sysavik.lib_common.bean

/**
 * @desc:创建动态话题响应
 */
data class CreateTopicResponse(
    val code: Int,
    val msg: String?
)
