package com.sysavik.lib_common.bean.im

import com.sysavik.lib_common.http.Response

/**
 * 聊天历史
 */
class HistoryMessageBean : Response<List<HistoryMessageItem>>()
