/*
 * Moshi-mapped state payload: the round and quiz ids, question text in three variants, the answer
 * options, the selected and correct answer ids, and two end times. QueryCurrentStateResp subtracts
 * its timestamp from those end times to get countdowns. Every property has a default, so the class
 * can be built with no arguments.
 */
package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class QueryCurrentStateRespData(
    @Json(name = "answerList")
    var answerList: List<QuizAnswerConfigClientDTO>? = null,
    /**
     * 正确答案id
     */
    @Json(name = "correctAnswerId")
    var correctAnswerId: String? = null,
    @Json(name = "endTime")
    var endTime: Long = 0,

    @Json(name = "dialogEndTime")
    var dialogEndTime: Long = 0,
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "isChallenger")
    var isChallenger: Int? = 0,
    @Json(name = "quizContent")
    var quizContent: String? = null,
    @Json(name = "quizContentEn")
    var quizContentEn: String? = null,
    @Json(name = "quizContentTw")
    var quizContentTw: String? = null,
    /**
     * 当前答题索引
     */
    @Json(name = "quizIndex")
    var quizIndex: Int? = 0,
    @Json(name = "result")
    var result: LiveAnswerResult? = null,
    @Json(name = "roundId")
    var roundId: String? = null,
    @Json(name = "selectAnswerId")
    var selectAnswerId: String? = null,
    @Json(name = "state")
    var state: Int? = null,
    @Json(name = "useCard")
    var useCard: Int? = null
)
