package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * FILE 【答题结果】中的 答题结果Model
 */
@Keep
data class LiveAnswerResult(
        @Json(name = "correct") var correct: Int? = null,
        @Json(name = "gainPrize") var gainPrize: Double? = null,
        @Json(name = "prizePeople") var prizePeople: Long? = null,
        @Json(name = "state") var state: Int? = null,
        @Json(name = "totalPrize") var totalPrize: Double? = null,
        @Json(name = "wrong") var wrong: Int? = null
)
