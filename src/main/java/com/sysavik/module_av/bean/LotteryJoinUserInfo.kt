/*
 * Host profile fields used when joining a lottery: avatar URL, nickname and user id, all nullable.
 */
package com.sysavik.module_av.bean

import base.BaseBean

data class LotteryJoinUserInfo(
    val avatarPicUrl: String?,
    val nickname: String?,
    /**
     * 主播的uid
     */
    val userId: String?,
): BaseBean
