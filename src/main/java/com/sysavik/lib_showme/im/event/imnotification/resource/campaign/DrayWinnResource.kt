/*
 * Gson model for a prize notification listing prize names, count, worth, head image, user id and
 * prize type.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.bean.response.game.PrizeName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

class DrayWinnResource : CommonRoomResource() {
    /**
     * Private setter: outside this class only Gson's reflection assigns it, and it stays null when
     * absent.
     */
    @SerializedName("prizeKey")
    var prizeKey: List<PrizeName>? = null
        private set

    @SerializedName("prizeNum")
    var prizeNum: Int = 0

    @SerializedName("worth")
    var worth: Int = 0

    @SerializedName("prizeHeadImage")
    var prizeHeadImage: String = ""

    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("prizeType")
    val prizeType: String = ""
}
