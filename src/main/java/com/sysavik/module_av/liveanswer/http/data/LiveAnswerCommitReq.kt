/*
 * Request body for submitting an answer: quiz id and chosen answer id.
 */
package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep

/**
 * FILE 提交答案 请求Bean
 */
@Keep
class LiveAnswerCommitReq {
    var quizId: String? = null
    var answerId: String? = null
}
