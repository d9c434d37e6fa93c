package com.sysavik.lib_common.bean.response.approachbroadcast

/**
 * 广播信息
 */
data class ResponseTimesApproachBroadcastResultInfo(
    var eleCoin: Int? = 0,//消耗娱乐币
    var state: Int? = 0,//	广播支付状态 0-默认 1-状态支付成功 2-订单取消 0 直接退出
    var quantity: Int? = 0,//抢占人数
    var content: String? = "",//	广播文案
    var contentId: Int? = 0,//广播文案id
    var anchor: AnchorInfo? = null,
)
