/*
 * Title counterpart of RichTextData with the same language and context fields, readable by Moshi's
 * generated adapter and by Gson.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichTextTitleData(
    @SerializedName("language") val language: String? = "",
    @SerializedName("context") val context: String? = ""
)
