package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep

/**
 * FILE 提交答案 结果数据
 */
@Keep
data class LiveAnswerCommitRespData (
    var status: Int = 0,
)
