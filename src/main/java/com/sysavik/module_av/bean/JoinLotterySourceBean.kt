/*
 * Wraps a nullable lottery-join resource, which carries the source details and a URL.
 */
package com.sysavik.module_av.bean

import base.BaseBean

data class JoinLotterySourceBean(
    val resource: LotteryJoinResource?
): BaseBean
