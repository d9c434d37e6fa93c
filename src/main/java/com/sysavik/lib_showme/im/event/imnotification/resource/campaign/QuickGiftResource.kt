/*
 * Gson-mapped room notification describing one quick gift: id, type, names, image URLs,
 * contributions, coin type, version and state. Every field is nullable but starts at a non-null
 * zero or empty default, so readers still need null checks when the JSON sends explicit nulls.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 快捷礼物表
 */
class QuickGiftResource : CommonRoomResource() {
    @SerializedName("id")
    var id: Long? = 0

    @SerializedName("type")
    var type: String? = ""

    /**
     * Read through LanguageTypeAdapter instead of Gson's default string handling, so that adapter
     * decides which String ends up here.
     */
    @SerializedName("names")
    @JsonAdapter(LanguageTypeAdapter::class)
    var names: String? = ""

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = ""

    @SerializedName("backUrl")
    var backUrl: String? = ""

    @SerializedName("contributions")
    var contributions: Double? = 0.toDouble()

    @SerializedName("coinType")
    var coinType: Int? = 0

    @SerializedName("version")
    var version: Int? = 0

    @SerializedName("state")
    var state: Int? = 0
}
