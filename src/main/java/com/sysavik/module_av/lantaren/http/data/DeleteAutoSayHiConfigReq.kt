/*
 * Request body for deleteAutoSayHiConfig, carrying the media type as a plain nullable string.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class DeleteAutoSayHiConfigReq(
    var mediaType: String? = null
) {

    /**
     * These constants are private, so only this class can refer to them.
     */
    companion object {
        private val MEDIA_TYPE_IMAGE = "Image"
        private val MEDIA_TYPE_AUDIO = "Audio"
        private val MEDIA_TYPE_TEXT = "Txt"
    }
}
