/*
 * Request body naming the moment to pay for; @Keep preserves it under shrinking.
 */
package com.sysavik.lib_showme.payvideo.network.data

import androidx.annotation.Keep

@Keep data class MomentPayReq(val momentId: String? = null)
