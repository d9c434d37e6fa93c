/*
 * Carries a guild activity notification's name on top of the shared room resource fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 公会活动
 */
class UnionGloryResource : CommonRoomResource() {
    var name: String = ""
}
