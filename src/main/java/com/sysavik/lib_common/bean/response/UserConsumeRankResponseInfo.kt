/*
 * One rank entry whose fields are non-null, each defaulting to empty or zero.
 */
package com.sysavik.lib_common.bean.response

class UserConsumeRankResponseInfo(
    var avatarPicUrl: String = "",
    var isFriend: Int = 0,
    var nickname: String = "",
    var userId: String = "",
    var value: Double = 0.0
)
