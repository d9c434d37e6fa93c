package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

/**
 * FILE 下一阶段状态 Response
 */
@Keep
class LiveAnswerNextStateResp: Response<LiveAnswerNextStateRespData>() {
}
