package com.sysavik.lib_common.bean.response.approachbroadcast

/**
 * Status and selectStates are integer flags; remark alone may be null.
 */
data class ResponseApproachBroadcastTextListResultInfo(
    var contentId: Int = 0,//文案ID
    var status: Int = 0,//是否可使用0-不可使用1-可以使用
    var content: String = "",//广播文案
    var selectStates: Int = 0,//	选中状态 0-默认 1-选中
    var remark: String? = ""//备注
)
