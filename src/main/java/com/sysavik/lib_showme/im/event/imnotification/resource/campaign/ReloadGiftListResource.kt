package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 重新加载礼物列表
 */
class ReloadGiftListResource : CommonRoomResource()
