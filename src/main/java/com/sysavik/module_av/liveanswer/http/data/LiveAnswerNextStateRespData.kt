package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep

/**
 * FILE 下一阶段状态 Response Data
 */
@Keep
data class LiveAnswerNextStateRespData(var code: Int = 0)
