/*
 * Gson-mapped room notification that places or removes a sticker, with ratio values, an image URL,
 * text and its colour. Strings default to empty and floats to 0.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 贴纸
 */
class StickerResource : CommonRoomResource() {

    @SerializedName("ratioX")
    var ratioX: Float = 0f

    @SerializedName("ratioY")
    var ratioY: Float = 0f

    @SerializedName("ratio")
    var ratio: Float = 0f

    @SerializedName("picUrl")
    var picUrl: String = ""

    @SerializedName("textContent")
    var textContent: String = ""

    /**
     * Kept as a raw String; this class does no colour parsing.
     */
    @SerializedName("textColor")
    var textColor: String = ""

    /**
     * 1 :去除贴纸
     */
    @SerializedName("deleteSticker")
    var deleteSticker: Int = 0
}
