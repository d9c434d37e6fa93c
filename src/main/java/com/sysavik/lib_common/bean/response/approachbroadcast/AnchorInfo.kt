/*
 * Holds an anchor's nickname and avatar URL, both nullable and defaulting to empty.
 */
package com.sysavik.lib_common.bean.response.approachbroadcast

data class AnchorInfo(
    var nickname: String? = "",
    //头像地址
    var avatarPicUrl: String? = "",
)
