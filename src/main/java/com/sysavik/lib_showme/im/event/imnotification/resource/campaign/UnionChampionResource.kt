/*
 * Gson-mapped room notification naming a winning team by name, with an integer rank that defaults
 * to 0.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 胜利的组队
 */
class UnionChampionResource : CommonRoomResource() {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("rank")
    var rank: Int = 0 //胜利的组队

}
