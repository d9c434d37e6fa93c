package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

/**
 * FILE 提交答案 结果响应
 */
@Keep
class LiveAnswerCommitResp: Response<LiveAnswerCommitRespData>() {
}
