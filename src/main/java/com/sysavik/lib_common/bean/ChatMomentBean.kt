package com.sysavik.lib_common.bean

import base.BaseBean

/**
 * @desc:动态内容
 */
data class ChatMomentBean(
    val momentId: String? = null,
    val thumbnailUrl: String? = null,
    val content: String? = null,
    val contentUserId: String? = null,
    val contentUserNickname: String? = null,
) : BaseBean
