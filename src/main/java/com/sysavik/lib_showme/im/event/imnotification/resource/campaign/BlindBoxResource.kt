/*
 * Gson model for a blind-box notification that adds a prize list, user type, nickname and
 * blind-box label to the shared room-resource fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource
import java.io.Serializable

class BlindBoxResource : CommonRoomResource(), Serializable {
    /**
     * Null when the key is absent, so callers must null-check.
     */
    @SerializedName("prizeList")
    var prizeList: List<BlindBoxGiftInfo>? = null

    @SerializedName("userType")
    var userType: Int? = 1

    @SerializedName("nickname")
    var nickname: String? = ""

    /**
     * Read through LanguageTypeAdapter, like the prize names.
     */
    @JsonAdapter(LanguageTypeAdapter::class)
    @SerializedName("blindBox")
    var blindBox: String? = ""
}
