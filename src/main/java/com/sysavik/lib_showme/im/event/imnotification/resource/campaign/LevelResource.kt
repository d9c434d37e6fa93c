/*
 * Gson-mapped room notification for a level increase; type and level are plain ints that keep 0
 * unless the message sets them.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 等级提升
 */
class LevelResource : CommonRoomResource() {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("level")
    var level: Int = 0
}
