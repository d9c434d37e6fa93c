/*
 * Gson model for a top dialog holding a background image and a list of rich-text segments.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

class CommonTopDialogResource : CommonRoomResource() {
    @SerializedName("backImg")
    lateinit var backImg: String

    @SerializedName("richTextList")
    lateinit var richTextList: List<RichTextData>
}
