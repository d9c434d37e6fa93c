package com.sysavik.module_av.bean

import base.BaseBean

/**
 * 进入抽奖需要用到的资源
 */
data class LotteryJoinSource(
    /**
     * 抽奖id
     */
    val id: Int?,
    /**
     * 抽奖状态
     */
    val state: Int?,
    /**
     * 主播资料
     */
    val userinfo: LotteryJoinUserInfo?,
): BaseBean
