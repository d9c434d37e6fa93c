/*
 * Describes the gift in a cross-room broadcast; `names` is read through LanguageTypeAdapter into
 * one String rather than into per-language fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter

data class Gift(
    @SerializedName("giftId")
    val giftId: Int = 0,
    @JsonAdapter(LanguageTypeAdapter::class)
    @SerializedName("names")
    val names: String
)
