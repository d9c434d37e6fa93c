/*
 * Holds an auto say-hi configuration of text content, an image, an audio clip with its audioTime,
 * and a user id, all nullable and typed as BaseBean.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.compose.runtime.internal.StabilityInferred
import base.BaseBean

@StabilityInferred(parameters = 0)
data class ReqAutoSayHiConfigRespData(
    var audio:String? = null,
    var audioTime:Int? = null,
    var content:String? = null,
    var img:String? = null,
    var userId:String? = null
): BaseBean
