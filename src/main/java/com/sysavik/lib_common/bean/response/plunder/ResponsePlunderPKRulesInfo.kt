/*
 * Payload of the PK rules response: ratios and a user award count, each nullable and defaulting to
 * 0.
 */
package com.sysavik.lib_common.bean.response.plunder

import com.squareup.moshi.Json

/**
 * Each Json key matches its property name exactly.
 */
data class ResponsePlunderPKRulesInfo(
    @Json(name = "anchorWinnerRatio") val anchorWinnerRatio: Int? = 0,
    @Json(name = "boxRatio") val boxRatio: Int? = 0,
    @Json(name = "officialRatio") val officialRatio: Int? = 0,
    @Json(name = "userAwardNum") val userAwardNum: Int? = 0,
    @Json(name = "userAwardRatio") val userAwardRatio: Int? = 0,
)
