/*
 * Request body for editAutoSayHiConfig; every field is nullable and defaults to null.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class EditAutoSayHiConfigReq(
    var audio: String? = null,
    var audioTime: Int? = null,
    var content: String? = null,
    var img: String? = null
)
