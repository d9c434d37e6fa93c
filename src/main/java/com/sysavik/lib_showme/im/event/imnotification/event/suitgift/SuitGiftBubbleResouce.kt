/*
 * Extends CommonRoomResource with one nullable Int field, defaulting to null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.suitgift

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

data class SuitGiftBubbleResouce(
    var a:Int?=null
):CommonRoomResource()
