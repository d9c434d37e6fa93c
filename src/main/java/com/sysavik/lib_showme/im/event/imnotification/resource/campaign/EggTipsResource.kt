/*
 * Gson model for an egg-related tip giving the open count, pool id and name, icon and the user's
 * id and nickname. Missing keys keep the non-null defaults of 0 or an empty string.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

class EggTipsResource : CommonRoomResource() {
    @SerializedName("openCount")
    var openCount: Int = 0

    @SerializedName("poolId")
    var poolId: Int = 0

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    /**
     * Read through LanguageTypeAdapter.
     */
    @JsonAdapter(LanguageTypeAdapter::class)
    @SerializedName("poolName")
    var poolName: String = ""
}
