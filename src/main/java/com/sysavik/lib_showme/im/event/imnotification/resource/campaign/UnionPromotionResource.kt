/*
 * Carries a guild promotion notification, adding only a serialized name to the shared room
 * resource fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 公会晋升
 */
class UnionPromotionResource : CommonRoomResource() {
    @SerializedName("name")
    var name: String = ""
}
