/*
 * Dispatches IM messages in the OfficialChannelInteraction group: the subType name picks an
 * OfficialChannelSubType, whose eventClass sets the JSON parse target and whose handler receives
 * the parsed event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

/**
 * @Description IM通知消息处理
 */
object OfficialChannelHandler : MessageCenter.MessageListener {

    /**
     * Registration runs in init, so it takes effect only once the object is first accessed.
     */
    init {
        MessageCenter.getInstance().registerListener(
            PushNotificationGroupType.OfficialChannelInteraction.name, this
        )
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            if (type?.subType == null) {
                return
            }
            val subType =
                OfficialChannelSubType::class.findEnumByName(type.subType) ?: return
            val bean = JsonUtil.fromJson(messageJson, subType.eventClass)
            subType.handler.invoke(bean)
        } catch (e: Exception) {
            // Debug builds rethrow parse or handler failures, while release builds only print
            // them.
            if (!DebugUtil.isRelease()) {
                throw e
            }
            e.printStackTrace()
        }
    }

}
