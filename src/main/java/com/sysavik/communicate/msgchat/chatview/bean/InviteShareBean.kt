/*
 * Holds a share jump URL and the sharer's nickname, both nullable.
 */
package com.sysavik.communicate.msgchat.chatview.bean

import base.BaseBean

data class InviteShareBean(
        var jumpUrl: String? = "",
        var shareNickname: String? = ""
) : BaseBean
