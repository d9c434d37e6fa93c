/*
 * Moshi-generated request body that holds only a nullable room id.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LantaRenObsStopLiveReq(var roomId: String?)
