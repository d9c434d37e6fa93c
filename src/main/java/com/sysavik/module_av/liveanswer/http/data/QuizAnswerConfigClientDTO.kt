/*
 * One answer option as Moshi maps it: an id, answer text in three variants and a selectRate, each
 * nullable and defaulting to null.
 */
package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class QuizAnswerConfigClientDTO(
    @Json(name = "answer")
    var answer: String? = null,
    @Json(name = "answerEn")
    var answerEn: String? = null,
    @Json(name = "answerTw")
    var answerTw: String? = null,
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "selectRate")
    var selectRate: Double? = null
)
