/*
 * Language-tagged text pair; Moshi generates its adapter, and the Gson annotations map the same
 * JSON keys.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichTextData(
    @SerializedName("language") val language: String? = "",
    @SerializedName("context") val context: String? = ""
)
