package com.sysavik.module_av.bean

import base.BaseBean

/**
 * 进入抽奖需要用到的资源
 */
data class LotteryJoinResource(
    val source: LotteryJoinSource?,
    val url: String?,
): BaseBean
