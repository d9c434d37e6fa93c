/*
 * Carries the userId of a user-data update notification on top of the shared room resource fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 更新用户数据
 */
class UpdateUserDetailResource : CommonRoomResource() {
    @SerializedName("userId")
    var userId: String = ""
}
