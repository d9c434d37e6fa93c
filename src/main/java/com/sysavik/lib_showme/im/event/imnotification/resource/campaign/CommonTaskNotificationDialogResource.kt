/*
 * Gson model for a task-notification dialog. It carries rich-text lists for icons, titles and
 * subtitles, plus background, icon, timing and jump-URL strings on top of the shared room-resource
 * fields. The avatar-icon flag is private and read and written only through isLoadAvatarIcon() and
 * setLoadAvatarIcon().
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

class CommonTaskNotificationDialogResource : CommonRoomResource() {
    @SerializedName("iconList")
    var iconList: List<RichTextTitleData>? = null

    @SerializedName("subTitleList")
    var subTitleList: List<RichTextTitleData>? = null

    @SerializedName("titleList")
    var titleList: List<RichTextTitleData>? = null

    @SerializedName("background")
    val background: String? = ""

    @SerializedName("leftIcon")
    val leftIcon: String? = ""

    @SerializedName("leftIconSkin")
    var leftIconSkin: String? = ""

    @SerializedName("icon")
    val icon: String? = ""

    @SerializedName("time")
    val time: Int? = 0

    /**
     * Starts from time's initializer value, 0, because time is assigned just above. A value Gson
     * later writes into time does not carry over here.
     */
    @SerializedName("isLoadAvatarIcon")
    private  var isLoadAvatarIcon: Int? = time

    @SerializedName("jumpUrl")
    val jumpUrl: String? = ""

    @SerializedName("outsideUrl")
    val outsideUrl: String? = ""

    fun isLoadAvatarIcon(): Int? {
        return isLoadAvatarIcon
    }

    fun setLoadAvatarIcon(loadAvatarIcon: Int?) {
        isLoadAvatarIcon = loadAvatarIcon
    }
}
